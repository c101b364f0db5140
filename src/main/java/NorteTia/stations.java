/*
 * Maintains the list of stations through IGuiManager. readStations fetches the array and rebuilds
 * the table from it. Add, change and delete each call the manager and then reread, so table rows
 * and stations_ stay in step. Selecting a row copies its values into the edit fields, and the
 * buttons read them back through withAddress, which parses address and port before running its
 * action. parseIP and ipToString convert between dotted text and the packed int. The check button
 * starts a JSMPClientThread and polls it for a short time.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.station;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog of the stations: a table (name, IP address, port) and fields to add, change,
 * delete and check one. The server keeps a station's IPv4 address packed in one int (its ip field).
 */
public class stations extends javax.swing.JDialog {

    /**
     * Kept because every button handler calls the manager, not only the constructor.
     */
    private IGuiManager guiManager_ = null;
    /** Table row i and stations_[i] are the same station. */
    private station[] stations_ = null;

    public stations(java.awt.Frame parent, boolean modal, IGuiManager guiManager) {
        super(parent, modal);
        initComponents();
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
        guiManager_ = guiManager;
        // Must follow initComponents, because it sets the model on the table created there.
        readStations();
    }

    /** a.b.c.d packed as a<<24 | b<<16 | c<<8 | d; anything else throws NumberFormatException. */
    static int parseIP(String ip) {
        // Accepts only four dot-separated groups of one to three digits, so the split below always
        // yields four parts and parseInt can't fail; signs, spaces and empty groups are rejected
        // here.
        if (!ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
            throw new NumberFormatException(ip);
        }
        int address = 0;
        for (String part : ip.split("\\.")) {
            int b = Integer.parseInt(part);
            if (b > 255) {
                throw new NumberFormatException(ip);
            }
            address = (address << 8) | b;
        }
        return address;
    }

    static String ipToString(int ip) {
        return (ip >>> 24) + "." + ((ip >> 16) & 255) + "." + ((ip >> 8) & 255) + "." + (ip & 255);
    }

    /**
     * Replaces the whole table model rather than editing rows. JTable clears its selection when
     * the model changes, so no station is selected after any add, change or delete.
     */
    private void readStations() {
        stations_ = guiManager_.getStations();
        DefaultTableModel model = new DefaultTableModel(new String[]{"Имя", "IP адрес", "Порт"}, 0);
        for (station s : stations_) {
            // The packed address is shown in dotted form and the port as a number.
            model.addRow(new Object[]{s.name, ipToString(s.ip), s.port});
        }
        jTableStations.setModel(model);
    }

    /** The selected station, or null when none is selected. */
    private station selectedStation() {
        int row = jTableStations.getSelectedRow();
        // Indexes stations_ by table row. This holds because readStations adds rows in array order
        // and no sorter is set on the table.
        return row >= 0 ? stations_[row] : null;
    }

    /** Runs action with the fields' address and port, or shows which of them can't be read. */
    private void withAddress(java.util.function.BiConsumer<Integer, Integer> action) {
        // Shows a warning and returns without calling action when either field can't be parsed, so
        // no manager call or connection happens on bad input. The address is checked before the
        // port.
        int ip;
        int port;
        try {
            // Trimming lets surrounding spaces pass the pattern in parseIP; the warning shows the
            // untrimmed text.
            ip = parseIP(jTextIP.getText().trim());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Неверный IP адрес: " + jTextIP.getText(), "Внимание", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            // The port is only parsed as an int; whatever value it parses to is passed on.
            port = Integer.parseInt(jTextPort.getText().trim());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Неверный порт: " + jTextPort.getText(), "Внимание", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The action runs at once, on the thread that called withAddress.
        action.accept(ip, port);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTableStations = new javax.swing.JTable();
        jLabelName = new javax.swing.JLabel();
        jTextName = new javax.swing.JTextField();
        jLabelIP = new javax.swing.JLabel();
        jTextIP = new javax.swing.JTextField();
        jLabelPort = new javax.swing.JLabel();
        jTextPort = new javax.swing.JTextField();
        jLabelPassword = new javax.swing.JLabel();
        jTextPassword = new javax.swing.JTextField();
        jButtonAdd = new javax.swing.JButton();
        jButtonChange = new javax.swing.JButton();
        jButtonDelete = new javax.swing.JButton();
        jButtonCheck = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Станции");
        setName("stations"); // NOI18N

        // One selected row at most, which is what selectedStation assumes.
        jTableStations.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTableStations.getTableHeader().setReorderingAllowed(false);
        jTableStations.setDefaultEditor(Object.class, null); // read-only
        // Selecting a station copies it into the fields.
        jTableStations.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jTableStationsValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jTableStations);

        jLabelName.setText("Имя:");
        jLabelIP.setText("IP адрес:");
        jLabelPort.setText("Порт:");
        // Default port shown before any station is selected; selecting a row overwrites it.
        jTextPort.setText("10011");
        jLabelPassword.setText("Пароль:");

        jButtonAdd.setText("Добавить");
        jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddActionPerformed(evt);
            }
        });

        jButtonChange.setText("Изменить");
        jButtonChange.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChangeActionPerformed(evt);
            }
        });

        jButtonDelete.setText("Удалить");
        jButtonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteActionPerformed(evt);
            }
        });

        jButtonCheck.setText("Проверить");
        jButtonCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCheckActionPerformed(evt);
            }
        });

        jButtonClose.setText("Закрыть");
        jButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Closing only disposes: every change has already gone to the manager, so nothing
                // is pending.
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table and the fields stretch with the dialog's width; the flexible gap pushes the
        // close button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelName)
                            .addComponent(jLabelIP)
                            .addComponent(jLabelPort)
                            .addComponent(jLabelPassword))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextName)
                            .addComponent(jTextIP)
                            .addComponent(jTextPort)
                            .addComponent(jTextPassword)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonAdd)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonChange)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonDelete)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCheck)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonClose)))
                .addContainerGap())
        );
        // Only the table grows vertically, from at least 150 pixels; the fields and button row
        // keep their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelName)
                    .addComponent(jTextName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelIP)
                    .addComponent(jTextIP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPort)
                    .addComponent(jTextPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPassword)
                    .addComponent(jTextPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonAdd)
                    .addComponent(jButtonChange)
                    .addComponent(jButtonDelete)
                    .addComponent(jButtonCheck)
                    .addComponent(jButtonClose))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>

    /**
     * Selection events arrive several times during a mouse drag; the fields are filled only from
     * the final, non-adjusting one.
     */
    private void jTableStationsValueChanged(javax.swing.event.ListSelectionEvent evt) {
        station s = selectedStation();
        // When the selection is cleared, as after readStations, s is null and the fields keep
        // their last values, so a station can be re-added or checked from them.
        if (!evt.getValueIsAdjusting() && s != null) {
            jTextName.setText(s.name);
            jTextIP.setText(ipToString(s.ip));
            jTextPort.setText(Integer.toString(s.port));
            jTextPassword.setText(s.password);
        }
    }

    private void jButtonAddActionPerformed(java.awt.event.ActionEvent evt) {
        withAddress((ip, port) -> {
            // A false result from the manager brings up a warning; the table is reread either way.
            if (!guiManager_.addStation(jTextName.getText(), ip, port, jTextPassword.getText())) {
                JOptionPane.showMessageDialog(this, "Не удалось добавить станцию " + jTextName.getText(), "Внимание", JOptionPane.WARNING_MESSAGE);
            }
            readStations();
        });
    }

    private void jButtonChangeActionPerformed(java.awt.event.ActionEvent evt) {
        // The station is taken before the lambda and only its id is used, so the change targets
        // that station even though readStations replaces stations_. Nothing happens without a
        // selected row.
        station s = selectedStation();
        if (s != null) {
            withAddress((ip, port) -> {
                guiManager_.changeStation(s.id, jTextName.getText(), ip, port, jTextPassword.getText());
                readStations();
            });
        }
    }

    private void jButtonDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        station s = selectedStation();
        // Deletes only on an explicit Yes; No or closing the confirmation leaves the station in
        // place.
        if (s != null && JOptionPane.showConfirmDialog(this, "Удалить станцию " + s.name + "?", "Внимание", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            guiManager_.deleteStationByID(s.id);
            readStations();
        }
    }

    /** Asks the station at the fields' address, over the station protocol, to accept the password. */
    private void jButtonCheckActionPerformed(java.awt.event.ActionEvent evt) {
        withAddress((ip, port) -> {
            JSMPClientThread client = new JSMPClientThread(ipToString(ip), port, jTextPassword.getText());
            client.start();
            // a few seconds for the station's answer
            for (int i = 0; i < 30 && !client.getBinaryMode(); i++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    break;
                }
            }
            String result;
            // The order matters. An accepted password wins. Binary mode reached without acceptance
            // means the station answered but refused the password. Neither within the wait means
            // no connection, and the client's state string is added to the message.
            if (client.getPasswordCheck()) {
                result = "Пароль принят";
            } else if (client.getBinaryMode()) {
                result = "Неверный пароль";
            } else {
                result = "Нет соединения со станцией: " + client.getStateString();
            }
            // The client thread is stopped in every case, before the result is shown.
            client.stopThread();
            JOptionPane.showMessageDialog(this, result, "Проверка станции", JOptionPane.INFORMATION_MESSAGE);
        });
    }

    private javax.swing.JButton jButtonAdd;
    private javax.swing.JButton jButtonChange;
    private javax.swing.JButton jButtonCheck;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonDelete;
    private javax.swing.JLabel jLabelIP;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelPort;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTableStations;
    private javax.swing.JTextField jTextIP;
    private javax.swing.JTextField jTextName;
    private javax.swing.JTextField jTextPassword;
    private javax.swing.JTextField jTextPort;
}
