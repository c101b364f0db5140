/*
 * Shows the system's users in a read-only table backed by an inner table model and runs add,
 * change and delete actions plus several sub-dialogs against the IGuiManager given to the
 * constructor. Each data change goes to the manager first; updateModel then fetches the whole user
 * list again and installs a fresh model, after which a row selection is set again. The model must
 * exist before initComponents runs, because the layout code binds the table to the userModels
 * field. Sub-dialogs are created with the modal flag set, and their isOk flag is read right after
 * setVisible(true) returns.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.userinfo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.AbstractTableModel;

public class mainDialog extends javax.swing.JDialog {

    /**
     * Table model over a list of userinfo records with three fixed columns: name, station name and
     * access name.
     */
    class UserTableModel extends AbstractTableModel {

        final String[] columnNames = {
            "Имя",
            "Станция",
            "Права"
        };        
        /**
         * A copy of the given list. The caller supplies a list built with Arrays.asList, which is
         * fixed-size, so insertRow could not add to it.
         */
        private List<userinfo> userinfo_ = null;
        /**
         * Stored reference to the owning dialog; the model's methods do not read it.
         */
        private mainDialog owner_ = null;

        public UserTableModel(List<userinfo> users, mainDialog owner) {
            // Copying into an ArrayList makes the list growable, so insertRow's add at index 0
            // works.
            userinfo_ = new ArrayList<>(users);
            owner_ = owner;
        }

        /**
         * Returns null instead of throwing for an out-of-range row; e.g. with no selection the
         * caller passes -1, get(-1) throws, and null comes back, which changeValue and the delete
         * handler treat as nothing to do.
         */
        public userinfo getRowValue(int row) {
            try {
                return userinfo_.get(row);
            } catch (IndexOutOfBoundsException ex) {
                System.out.println("ERROR : " + ex);
                return null;
            }
        }

        public boolean removeRow(int row) {
            try {
                System.out.println("removed =" + row);
            } catch (IndexOutOfBoundsException ex) {
                System.out.println("ERROR : " + ex);
                return false;
            }
            fireTableRowsDeleted(row - 1, userinfo_.size() - 1);
            return true;
        }
        public boolean insertRow(userinfo user){ 
            
            // Puts the new user at the top, and the event tells the table that row 0 is new and
            // the old rows moved down by one.
            userinfo_.add(0, user);            
            fireTableRowsInserted(0, 0);
            return true;
        }
        @Override
        public int getRowCount() {
            // Guards against a model whose list was never set, reporting an empty table.
            if (userinfo_ == null) {
                return 0;
            }
            return userinfo_.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return columnNames[col];
        }

        @Override
        public Object getValueAt(int row, int col) {


            // Column index maps to a field: 0 name, 1 stationname, 2 accessname; getColumnCount
            // reports 3, so the final return is reached only for other indexes.
            if (col == 0) {
                return userinfo_.get(row).name;
            }
            if (col == 1) {
                return userinfo_.get(row).stationname;
            }
            if (col == 2) {
                return userinfo_.get(row).accessname;
            }
            return 0;
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // All cells are read-only; users are edited through the operatorInfo dialog instead.
            return false;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
        }
    }

    /**
     * Creates new form mainDialog
     *
     * @param parent
     * @param modal
     * @param userName
     * @param userPassword
     * @param guiManager
     */
    public mainDialog(java.awt.Frame parent, boolean modal, String userName, String userPassword, IGuiManager guiManager) {
        super(parent, modal);

        // the model must exist before initComponents() assigns it to the table
        userModels = new UserTableModel(Arrays.asList(guiManager.getUsersInfo()), this);
        initComponents();
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
        // Fields are set after the layout is built; the handlers that read them run only on later
        // user events.
        guiManager_ = guiManager;
        userName_ = userName;
        userPassword_ = userPassword;
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        // Closing the main window ends the program.
        addWindowListener(new WindowClosingExitAdapter());


        // A double click opens the same edit flow as the Change button; the first click of it has
        // already selected the row.
        jTableUsers.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    changeValue();
                }

            }
        });
        // Selecting the first row up front lets Change and Delete work without a click; an empty
        // list leaves no selection.
        if (userModels.getRowCount() > 0) {
            jTableUsers.getSelectionModel().setSelectionInterval(0, 0);
        }
    }
    private IGuiManager guiManager_ = null;
    private UserTableModel userModels = null;
    private String userName_ = null;
    private String userPassword_ = null;

    /**
     * Replaces the whole model with the manager's current list; setModel drops the table's
     * selection, so each caller sets it again afterwards.
     */
    private void updateModel() {
        userModels = new UserTableModel(Arrays.asList(guiManager_.getUsersInfo()), this);
        jTableUsers.setModel(userModels);
    }

    /**
     * Edits the selected user; with single selection the minimum selection index is the one
     * selected row, or -1 if none.
     */
    public void changeValue() {
        int num = jTableUsers.getSelectionModel().getMinSelectionIndex();
        userinfo user = userModels.getRowValue(num);

        if (user != null) {
            // Passes the selected user's id so the dialog works on that existing record.
            operatorInfo infoDialog = new operatorInfo(null, true, guiManager_, user.id);

            infoDialog.setVisible(true);
            if (infoDialog.isOk) {


                // Access and station are always written back when the dialog was confirmed.
                guiManager_.changeUser(user.id, infoDialog.getAccess(), infoDialog.getStation());
                // An empty password field leaves the stored password as it is; only a non-empty
                // one is sent.
                if (!infoDialog.getPassword().isEmpty()) {
                    guiManager_.changeUserPassword(user.id, infoDialog.getPassword());
                }
                updateModel();
                // Restores the edited row's selection, which the model swap in updateModel
                // cleared.
                jTableUsers.getSelectionModel().setSelectionInterval(num, num);
            }

        }


    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jButtonaddOperators = new javax.swing.JButton();
        jButtonChangeOperators = new javax.swing.JButton();
        jButtonDeleteOperators = new javax.swing.JButton();
        jButtonOperatorsJobs = new javax.swing.JButton();
        jButtonAdministratorsJobs = new javax.swing.JButton();
        jButtonStationsJobs = new javax.swing.JButton();
        jButtonAccessJobs = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTableUsers = new javax.swing.JTable();

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        jScrollPane1.setViewportView(jTable1);

        // The WindowClosingExitAdapter added in the constructor also handles closing and ends the
        // program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Список операторов системы");
        setIconImage(null);
        setIconImages(null);
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Действия оператора"));

        jButtonaddOperators.setText("Добавить...");
        jButtonaddOperators.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonaddOperatorsActionPerformed(evt);
            }
        });

        jButtonChangeOperators.setText("Изменить...");
        jButtonChangeOperators.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChangeOperatorsActionPerformed(evt);
            }
        });

        jButtonDeleteOperators.setText("Удалить");
        jButtonDeleteOperators.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteOperatorsActionPerformed(evt);
            }
        });

        jButtonOperatorsJobs.setText("Просмотр действий операторов");
        jButtonOperatorsJobs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOperatorsJobsActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(jButtonaddOperators, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jButtonChangeOperators, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jButtonDeleteOperators, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(jButtonOperatorsJobs, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonaddOperators).addComponent(jButtonChangeOperators).addComponent(jButtonDeleteOperators)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButtonOperatorsJobs).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        jButtonAdministratorsJobs.setText("Администраторы...");
        jButtonAdministratorsJobs.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonAdministratorsJobs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAdministratorsJobsActionPerformed(evt);
            }
        });

        jButtonStationsJobs.setText("Станции...");
        jButtonStationsJobs.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonStationsJobs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStationsJobsActionPerformed(evt);
            }
        });

        jButtonAccessJobs.setText("Уровни доступа...");
        jButtonAccessJobs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAccessJobsActionPerformed(evt);
            }
        });

        // Binds to the model the constructor built before calling this method.
        jTableUsers.setModel(userModels);
        // Single selection keeps getMinSelectionIndex equal to the one chosen row, which every
        // action here reads.
        jTableUsers.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Columns keep their order in the header as the model defines it.
        jTableUsers.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(jTableUsers);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(jButtonAdministratorsJobs).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButtonStationsJobs, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButtonAccessJobs, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jScrollPane2)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonAdministratorsJobs).addComponent(jButtonStationsJobs).addComponent(jButtonAccessJobs)).addGap(20, 20, 20)));

        pack();
    }// </editor-fold>                        

    private void jButtonOperatorsJobsActionPerformed(java.awt.event.ActionEvent evt) {
        journalInfo jInfo = new journalInfo(null, true, guiManager_);
        jInfo.setVisible(true);
    }

    private void jButtonAdministratorsJobsActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes on the user name and password this dialog was constructed with.
        administrators aDialog = new administrators(null, true, userName_, userPassword_, guiManager_);
        aDialog.setVisible(true);
    }

    private void jButtonStationsJobsActionPerformed(java.awt.event.ActionEvent evt) {
        stations statDialog = new stations(null, true, guiManager_);
        statDialog.setVisible(true);
        // Read before updateModel, since installing the new model clears the selection; -1 means
        // nothing was selected.
        int num = jTableUsers.getSelectionModel().getMinSelectionIndex();
        updateModel();
        if (num >= 0) {
            jTableUsers.getSelectionModel().setSelectionInterval(num, num);
        }
    }

    private void jButtonaddOperatorsActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes -1 in place of the existing user id that changeValue passes.
        operatorInfo infoDialog = new operatorInfo(null, true, guiManager_, -1);
        infoDialog.setVisible(true);
        if (infoDialog.isOk) {
            guiManager_.addUser(infoDialog.getUserName(), infoDialog.getPassword(), infoDialog.getAccess(), infoDialog.getStation());
            updateModel();
            // Selects the last row of the reloaded list; e.g. with 5 users after adding, row 4 is
            // selected.
            jTableUsers.getSelectionModel().setSelectionInterval(userModels.getRowCount() - 1, userModels.getRowCount() - 1);

        }
    }

    private void jButtonChangeOperatorsActionPerformed(java.awt.event.ActionEvent evt) {
        changeValue();
    }

    private void jButtonAccessJobsActionPerformed(java.awt.event.ActionEvent evt) {
        accessLevel accessDialog = new accessLevel(null, true, guiManager_);
        accessDialog.setVisible(true);
        // Same save, reload and restore order as the stations handler, because the access dialog's
        // changes can alter the access names shown.
        int num = jTableUsers.getSelectionModel().getMinSelectionIndex();
        updateModel();
        if (num >= 0) {
            jTableUsers.getSelectionModel().setSelectionInterval(num, num);
        }
    }

    private void jButtonDeleteOperatorsActionPerformed(java.awt.event.ActionEvent evt) {
        int num = jTableUsers.getSelectionModel().getMinSelectionIndex();
        userinfo user = userModels.getRowValue(num);

        if (user != null) {
            // Nothing is deleted unless the user answers Yes in the confirmation box.
            if (JOptionPane.showConfirmDialog(this, "Удалить пользователя?", "Внимание", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

                guiManager_.deleteUserByID(user.id);
                updateModel();
                // Selects the row just above the deleted one; e.g. deleting row 3 selects row 2,
                // while deleting row 0 leaves no selection.
                if (num - 1 >= 0) {
                    jTableUsers.getSelectionModel().setSelectionInterval(num - 1, num - 1);
                }
            }
        }
    }
    // Variables declaration - do not modify                     
    private javax.swing.JButton jButtonAccessJobs;
    private javax.swing.JButton jButtonAdministratorsJobs;
    private javax.swing.JButton jButtonChangeOperators;
    private javax.swing.JButton jButtonDeleteOperators;
    private javax.swing.JButton jButtonOperatorsJobs;
    private javax.swing.JButton jButtonStationsJobs;
    private javax.swing.JButton jButtonaddOperators;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTableUsers;
    // End of variables declaration                   
}
