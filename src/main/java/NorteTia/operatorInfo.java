/*
 * Form for one operator's name, password, station and access level. The constructor fills both
 * combo boxes from the IGuiManager arrays in array order and keeps those arrays, so a combo index
 * is also an index into the matching array. For an existing operator it preselects the entries
 * whose ids match the loaded user. The OK and Cancel handlers set isOk and dispose the dialog. The
 * getters then turn the combo indexes back into ids.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.access;
import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Modal form of one operator: name, password, station and access level. userId -1 means a new
 * operator; otherwise the operator is loaded, his name shown read-only and the password left
 * empty. Callers read isOk and the getters after setVisible(true) returns.
 */
public class operatorInfo extends javax.swing.JDialog {

    /** Set to true only by the OK button. */
    public boolean isOk = false;
    /**
     * Element i is item i of jComboStation, because items are added in array order; getStation
     * relies on this to map the selected index back to an id, since the combo holds only names.
     */
    private station[] stations_ = null;
    /**
     * Kept in step with jComboAccess in the same way as stations_ is with jComboStation; getAccess
     * reads the id through it.
     */
    private access[] access_ = null;

    public operatorInfo(java.awt.Frame parent, boolean modal, IGuiManager guiManager, int userId) {
        super(parent, modal);
        // Must run first: it creates the combo boxes filled below and packs the dialog, so
        // getWidth and getHeight are real sizes for the centring that follows.
        initComponents();
        // ImageIcon(String) reads a file name, resolved relative to the process's working
        // directory.
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen; for a 1920x1080 screen and a 300x200 dialog the
        // location is (810, 440).
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));

        stations_ = guiManager.getStations();
        for (station s : stations_) {
            jComboStation.addItem(s.name);
        }
        access_ = guiManager.getAccess();
        for (access a : access_) {
            jComboAccess.addItem(a.name);
        }
        // For a new operator nothing is preselected here, so each combo stays on the first item
        // that addItem selected, or at index -1 when its array is empty.
        if (userId != -1) {
            user u = guiManager.getUserByID(userId);
            jTextName.setText(u.name);
            // The name can't be edited for an existing operator, so getUserName returns the loaded
            // name.
            jTextName.setEditable(false);
            // Linear search with no break: if several stations share the id the last one wins, and
            // if none matches the combo keeps its first item.
            for (int i = 0; i < stations_.length; i++) {
                if (stations_[i].id == u.stationID) {
                    jComboStation.setSelectedIndex(i);
                }
            }
            // Same search for the access rule; with no match the first rule stays selected.
            for (int i = 0; i < access_.length; i++) {
                if (access_[i].id == u.accessID) {
                    jComboAccess.setSelectedIndex(i);
                }
            }
        }
    }

    public String getUserName() {
        return jTextName.getText();
    }

    public String getPassword() {
        // The password field starts empty, so for an existing operator this returns an empty
        // string unless something was typed.
        return new String(jPassword.getPassword());
    }

    /** The chosen station's id, -1 when there is none. */
    public int getStation() {
        // getSelectedIndex is -1 only when the combo has no selection, as happens with an empty
        // station list; that case maps to -1 rather than indexing the array.
        int i = jComboStation.getSelectedIndex();
        return i >= 0 ? stations_[i].id : -1;
    }

    /** The chosen access rule's id, -1 when there is none. */
    public int getAccess() {
        int i = jComboAccess.getSelectedIndex();
        return i >= 0 ? access_[i].id : -1;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelName = new javax.swing.JLabel();
        jTextName = new javax.swing.JTextField();
        jLabelPassword = new javax.swing.JLabel();
        jPassword = new javax.swing.JPasswordField();
        jLabelStation = new javax.swing.JLabel();
        jComboStation = new javax.swing.JComboBox<>();
        jLabelAccess = new javax.swing.JLabel();
        jComboAccess = new javax.swing.JComboBox<>();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without touching isOk, so it stays
        // false, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Оператор");
        setName("operatorInfo"); // NOI18N
        setResizable(false);

        jLabelName.setText("Имя:");
        jLabelPassword.setText("Пароль:");
        jLabelStation.setText("Станция:");
        jLabelAccess.setText("Уровень доступа:");

        jButtonOk.setText("ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jButtonCancel.setText("cancel");
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels in one column and 200-pixel fields in the next; the TRAILING group right-aligns
        // the button row under them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelName)
                            .addComponent(jLabelPassword)
                            .addComponent(jLabelStation)
                            .addComponent(jLabelAccess))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPassword, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboStation, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboAccess, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonOk, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCancel)))
                .addContainerGap())
        );
        // Each label is baseline-aligned with its field, rows run name, password, station, access,
        // and a wider UNRELATED gap separates the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelName)
                    .addComponent(jTextName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPassword)
                    .addComponent(jPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelStation)
                    .addComponent(jComboStation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelAccess)
                    .addComponent(jComboAccess, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonOk)
                    .addComponent(jButtonCancel))
                .addContainerGap())
        );

        // Sizes the dialog to the layout's preferred size; the constructor's centring reads this
        // size.
        pack();
    }// </editor-fold>

    /**
     * The flag is set before dispose, so once the dialog closes and a modal setVisible returns,
     * the caller already sees true.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        isOk = true;
        this.dispose();
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Resets the flag explicitly, so Cancel always reports false.
        isOk = false;
        this.dispose();
    }

    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JComboBox<String> jComboAccess;
    private javax.swing.JComboBox<String> jComboStation;
    private javax.swing.JLabel jLabelAccess;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelStation;
    private javax.swing.JPasswordField jPassword;
    private javax.swing.JTextField jTextName;
}
