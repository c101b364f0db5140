/*
 * Lets an administrator manage the server's administrator accounts through the remote IGuiManager.
 * The constructor builds the Swing components, centres the window and loads the list. Each handler
 * then calls one remote operation and reloads with readAdmins, so admins_ and the list model are
 * always rebuilt together from the same server reply. selectedAdmin depends on that pairing,
 * because it indexes admins_ by the list's selected position.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.admin;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Modal dialog of the server's administrators: list, add, change a password, delete. The
 * logged-in administrator (userName) cannot delete itself. The list is reread after each change.
 */
public class administrators extends javax.swing.JDialog {

    /**
     * Remote manager used by every handler; it is assigned in the constructor before the first
     * readAdmins call, which needs it.
     */
    private IGuiManager guiManager_ = null;
    /**
     * Compared with each listed name using exact, case-sensitive equals to refuse deleting
     * oneself.
     */
    private String userName_ = null;
    /** List position i and admins_[i] are the same administrator. */
    private admin[] admins_ = null;

    /**
     * initComponents runs first because the centring below uses the size that pack() sets;
     * readAdmins runs last because it needs guiManager_.
     */
    public administrators(java.awt.Frame parent, boolean modal, String userName, String userPassword, IGuiManager guiManager) {
        super(parent, modal);
        initComponents();
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Puts the dialog's top-left corner so that its centre meets the screen's: a 1920x1080
        // screen and a 300x240 dialog give (810, 420).
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
        guiManager_ = guiManager;
        userName_ = userName;
        readAdmins();
    }

    /**
     * Fetches the whole list again and installs a new model instead of editing rows, so positions
     * and admins_ indices always match. The first row is selected when there is one; an empty
     * reply leaves nothing selected, and selectedAdmin then returns null.
     */
    private void readAdmins() {
        admins_ = guiManager_.getAdmins();
        DefaultListModel<String> listModel = new DefaultListModel<>();
        for (admin a : admins_) {
            listModel.addElement(a.name);
        }
        jListAdmins.setModel(listModel);
        if (admins_.length > 0) {
            jListAdmins.setSelectedIndex(0);
        }
    }

    /** The selected administrator, or null when none is selected. */
    private admin selectedAdmin() {
        int index = jListAdmins.getSelectedIndex();
        // getSelectedIndex gives -1 when no row is selected, which becomes null here; every
        // handler checks for null before acting.
        return index >= 0 ? admins_[index] : null;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jListAdmins = new javax.swing.JList<>();
        jButtonAdd = new javax.swing.JButton();
        jButtonChange = new javax.swing.JButton();
        jButtonDelete = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Администраторы");
        setName("administrators"); // NOI18N

        // Single selection keeps selectedAdmin's one-index lookup meaningful.
        jListAdmins.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jListAdmins);

        jButtonAdd.setText("Добавить...");
        jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddActionPerformed(evt);
            }
        });

        jButtonChange.setText("Изменить пароль...");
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

        jButtonClose.setText("Закрыть");
        jButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jButtonAdd, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonChange, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonDelete, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonClose, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonAdd)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonChange)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonDelete)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonClose)))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>

    private void jButtonAddActionPerformed(java.awt.event.ActionEvent evt) {
        // The login dialog asks for exactly a name and a password.
        login lDialog = new login(null, true);
        lDialog.setVisible(true);
        // isOk is false after cancel, so nothing is sent. When addAdmin returns false a warning
        // names the user. The list is reread in both cases, so it shows whatever the server now
        // holds.
        if (lDialog.isOk) {
            if (!guiManager_.addAdmin(lDialog.getUser(), lDialog.getPassword())) {
                JOptionPane.showMessageDialog(this, "Не удалось добавить администратора " + lDialog.getUser(), "Внимание", JOptionPane.WARNING_MESSAGE);
            }
            readAdmins();
        }
    }

    /**
     * Does nothing without a selection. The new password comes from a JPasswordField embedded in
     * an OK/Cancel dialog and is sent with the administrator's id, not the name.
     */
    private void jButtonChangeActionPerformed(java.awt.event.ActionEvent evt) {
        admin a = selectedAdmin();
        if (a != null) {
            javax.swing.JPasswordField jPassword = new javax.swing.JPasswordField();
            if (JOptionPane.showConfirmDialog(this, new Object[]{"Новый пароль администратора " + a.name + ":", jPassword},
                    "Изменить пароль", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                // The char array from getPassword is turned into a String because changePassword
                // takes one.
                guiManager_.changePassword(a.id, new String(jPassword.getPassword()));
                readAdmins();
            }
        }
    }

    private void jButtonDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        admin a = selectedAdmin();
        if (a != null) {
            // Refuses self-deletion when the selected name equals the logged-in name. Any other
            // administrator is deleted by id only after Yes in the confirmation dialog, and the
            // list is then reread.
            if (a.name.equals(userName_)) {
                JOptionPane.showMessageDialog(this, "Нельзя удалить самого себя", "Внимание", JOptionPane.WARNING_MESSAGE);
            } else if (JOptionPane.showConfirmDialog(this, "Удалить администратора?", "Внимание", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                guiManager_.deleteAdminByID(a.id);
                readAdmins();
            }
        }
    }

    private javax.swing.JButton jButtonAdd;
    private javax.swing.JButton jButtonChange;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonDelete;
    /**
     * Its rows are the admin names in admins_ order.
     */
    private javax.swing.JList<String> jListAdmins;
    private javax.swing.JScrollPane jScrollPane1;
}
