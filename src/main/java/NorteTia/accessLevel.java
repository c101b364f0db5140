/*
 * Shows the access rules from IGuiManager in a list and edits each rule's mode, a bit field whose
 * bits 0 to 19 map one to one onto the twenty permission checkboxes in checkBoxList_. Selecting a
 * rule loads its mode into the boxes through setAccountProperty. Any box click sets
 * accountsChanged, and leaving the rule or pressing Close then asks whether to write
 * getAccountProperty back through changeAccess and into the cached access object. Clicking some
 * boxes checks others, so a permission also brings in the ones it depends on. The first two rules
 * in the list can be neither edited nor deleted, and Add and Delete go through IGuiManager before
 * reloading the list with readAccounts.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.access;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The dialog's working state is three aligned pieces: accessList_ index i is list entry i,
 * checkBoxList_ index b is bit b of a mode, and selections links them by naming which accessList_
 * entry the boxes currently show.
 */
public class accessLevel extends javax.swing.JDialog {

    /**
     * Source and sink of the rules: getAccess for reading, and addAccess, changeAccess and
     * deleteAccessByID for writing. It is assigned in the constructor before the first
     * readAccounts, which calls it.
     */
    private IGuiManager guiManager_ = null;
    /**
     * Rules in list order, rebuilt by each readAccounts. Besides the service, the code keeps each
     * entry's mode field in step when a rule is saved, so reselecting that rule shows the saved
     * bits without a reload.
     */
    private List<access> accessList_ = null;
    /**
     * Position in this list is the bit number in a mode, fixed by the order of the adds in the
     * constructor.
     */
    private ArrayList<javax.swing.JCheckBox> checkBoxList_ = null;  //список чекбоксов (их общее число 20шт)
    /**
     * Any click routed through CheckBoxActionListener sets this. It is cleared once a new list
     * selection has been loaded, and it is checked when switching rules and on close.
     */
    private boolean accountsChanged = false;                        //были ли изменения в настройках доступа
    /**
     * Indices shown in the boxes as of the last settled selection event. The value-changed handler
     * treats it as the previous rule to save, and Close overwrites and reuses it. Null until the
     * first event.
     */
    private int[] selections = null;                                //список выделенных правил

    /**
     * Order is required here: initComponents creates the widgets that checkBoxList_ collects, and
     * checkBoxList_ and guiManager_ must both exist before readAccounts and the first selection,
     * since those paths read them.
     */
    public accessLevel(java.awt.Frame parent, boolean modal, IGuiManager guiManager) {
        super(parent, modal);
        // Creates every widget; nothing below may touch a component before this call.
        initComponents();
        // The icon is loaded from a file path relative to the working directory.
        setIconImage(new ImageIcon("SMPAccessManager.png").getImage());
        //окно по центру экрана
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Uses the size set by pack in initComponents. Example: a 1920x1080 screen and a 500x600
        // dialog give the top-left corner (710, 240).
        setLocation(screenSize.width / 2 - this.getWidth() / 2, screenSize.height / 2 - this.getHeight() / 2);

        //заносим все чекбоксы в листы
        checkBoxList_ = new ArrayList<>();
        // Bit numbering: OpenTerminalRead is bit 0 (value 1), CommandToTerminal bit 1 (value 2),
        // LoadApp bit 2 (value 4), and UseFTPEmu, the last add, bit 19. Reordering or inserting
        // here changes the meaning of every stored mode.
        checkBoxList_.add(jCheckBoxOpenTerminalRead);//формируем список чекбоксов в правильном порядке
        checkBoxList_.add(jCheckBoxCommandToTerminal);
        checkBoxList_.add(jCheckBoxLoadApp);
        checkBoxList_.add(jCheckBoxResetModules);
        checkBoxList_.add(jCheckBoxTimeSetup);
        checkBoxList_.add(jCheckBoxReadCfg);
        checkBoxList_.add(jCheckBoxSaveCfg);
        checkBoxList_.add(jCheckBoxTrace);
        checkBoxList_.add(jCheckBoxLoadTune);
        checkBoxList_.add(jCheckBoxSaveTune); //10 permissiom
        checkBoxList_.add(jCheckBoxTarif);
        checkBoxList_.add(jCheckBoxMonitoringWithoutPorts);
        checkBoxList_.add(jCheckBoxMonitoringWithPorts);
        checkBoxList_.add(jCheckBoxUseWindowATS);
        checkBoxList_.add(jCheckBoxUseSMPAlarm);
        checkBoxList_.add(jCheckBoxUseTest);
        checkBoxList_.add(jCheckBoxUseNumerate);
        checkBoxList_.add(jCheckBoxUsePCPhone);
        checkBoxList_.add(jCheckBoxUsePCMChecker);
        checkBoxList_.add(jCheckBoxUseFTPEmu);

        //инициализация объекта доступа и чтение правил доступа
        this.guiManager_ = guiManager;
        readAccounts();
        // This raises the first settled selection event: with selections still null nothing is
        // saved, rule 0's mode is loaded into the boxes, and because index 0 is below 2, the
        // boxes, AllOnOff and Delete start disabled.
        jListAccounts.setSelectedIndex(0);//по умолчанию выбираем первое правило
    } //accessLevel

    //чтение правил доступа
    private void readAccounts() {

        jListAccounts.removeAll();
        // A fresh model on each call, so a reload never shows old names. Names are added after
        // setModel, and the list picks them up as they are added.
        DefaultListModel listModel = new DefaultListModel();
        // setModel clears the selection, which fires jListAccountsValueChanged while accessList_
        // still holds the rules read before, so an edited rule is saved to the right one.
        jListAccounts.setModel(listModel);
        // Arrays.asList wraps the array without copying, giving a fixed-size list with element i
        // at index i. Any index held from before a reload refers to the old order.
        accessList_ = Arrays.asList(guiManager_.getAccess()); //получаем массив уровней доступа и меняем его на лист

        //заносим в JListAccounts имена правил доступа
        for (access account : accessList_) {
            // Entry i shows accessList_.get(i).name, which is why selection indices are used
            // directly as accessList_ indices everywhere else.
            listModel.addElement(account.name);
        }
    } //private readAccounts

    //установка настроечных параметров(свойств) для доступа)
    private void setAccountProperty(long property) {
        //проверку бита с 0ого номера
        for (int i = 0; i < checkBoxList_.size(); i++) {
            // Bit i sets box i: mode 6 (binary 110) checks CommandToTerminal and LoadApp and
            // clears the other 18. Bits 20 and above are never read, and mode 0 clears every box.
            checkBoxList_.get(i).setSelected(((property >> i) & 1) == 1);
        } //for
    } //private setAccountProperty

    //получить настроечные параметры (настройки доступа)
    private long getAccountProperty() {
        // Inverse of setAccountProperty: boxes 0 and 2 checked give 1 | 4 = 5. The loop direction
        // does not affect the result.
        long tmpProperty = 0;
        //собираем поле
        for (int i = checkBoxList_.size() - 1; i >= 0; i--) {
            int bitValue = checkBoxList_.get(i).isSelected() ? 1 : 0;
            // The shift is done in int, which holds for bits 0 to 19. The result never has bits
            // above 19, so a save stores exactly what the twenty boxes show.
            tmpProperty |= bitValue << i;
        }
        return tmpProperty;
    } //private getAccountProperty

    //разрешение на редактирование/ переключение всех чекбоксов,
    //p определяет доступность.
    private void setAllProperty(boolean p) {
        // Called with false for rules 0 and 1 to lock their boxes. AllOnOff is locked with them,
        // since a click on it would rewrite every box.
        for (int i = 0; i < checkBoxList_.size(); i++) {
            checkBoxList_.get(i).setEnabled(p);
        }
        jCheckBoxAllOnOff.setEnabled(p);
    } //private setAllProperty

    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the widgets, gives each of the twenty permission boxes and AllOnOff its own
        // CheckBoxActionListener, and ends with pack, whose size the constructor then uses for
        // centering.
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListAccounts = new javax.swing.JList();
        jPanel2 = new javax.swing.JPanel();
        jCheckBoxAllOnOff = new javax.swing.JCheckBox();
        jPanelProperty = new javax.swing.JPanel();
        jCheckBoxOpenTerminalRead = new javax.swing.JCheckBox();
        jCheckBoxCommandToTerminal = new javax.swing.JCheckBox();
        jCheckBoxLoadApp = new javax.swing.JCheckBox();
        jCheckBoxResetModules = new javax.swing.JCheckBox();
        jCheckBoxTimeSetup = new javax.swing.JCheckBox();
        jCheckBoxReadCfg = new javax.swing.JCheckBox();
        jCheckBoxSaveCfg = new javax.swing.JCheckBox();
        jCheckBoxTrace = new javax.swing.JCheckBox();
        jCheckBoxLoadTune = new javax.swing.JCheckBox();
        jCheckBoxSaveTune = new javax.swing.JCheckBox();
        jCheckBoxTarif = new javax.swing.JCheckBox();
        jCheckBoxMonitoringWithoutPorts = new javax.swing.JCheckBox();
        jCheckBoxMonitoringWithPorts = new javax.swing.JCheckBox();
        jCheckBoxUseWindowATS = new javax.swing.JCheckBox();
        jCheckBoxUseSMPAlarm = new javax.swing.JCheckBox();
        jCheckBoxUseTest = new javax.swing.JCheckBox();
        jCheckBoxUseNumerate = new javax.swing.JCheckBox();
        jCheckBoxUsePCPhone = new javax.swing.JCheckBox();
        jCheckBoxUsePCMChecker = new javax.swing.JCheckBox();
        jCheckBoxUseFTPEmu = new javax.swing.JCheckBox();
        jButtonAdd = new javax.swing.JButton();
        jButtonDelete = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();

        // The title-bar close button disposes the dialog straight away, without the
        // unsaved-changes prompt that the Close button gives.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Уровни допуска");
        setName("accessLevel"); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Список уровней"));

        // Placeholder entries only; the constructor's readAccounts replaces this model with the
        // rule names.
        jListAccounts.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection means getSelectedIndices returns at most one index, so each loop over a
        // selection in this class runs at most once.
        jListAccounts.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListAccounts.setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
        // Every selection change reaches jListAccountsValueChanged, including the clear caused by
        // setModel in readAccounts.
        jListAccounts.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jListAccountsValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListAccounts);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1)
                .addContainerGap())
        );

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Разрешения"));

        // Style 1 is Font.BOLD at 8 points; every permission box below uses the same font.
        jCheckBoxAllOnOff.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxAllOnOff.setText("Выст./убр. все");
        jCheckBoxAllOnOff.setActionCommand("AllOnOff");
        // AllOnOff and all twenty boxes share one handler, which tells them apart only by action
        // command.
        jCheckBoxAllOnOff.addActionListener(new CheckBoxActionListener(this));

        jPanelProperty.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jCheckBoxOpenTerminalRead.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxOpenTerminalRead.setText("Открытие терминалала для чтения");
        // Each action command must match a literal in jCheckBoxActionPerformed exactly. A command
        // that matches none still marks the rule changed but checks no dependent box.
        jCheckBoxOpenTerminalRead.setActionCommand("OpenTerminalRead");
        jCheckBoxOpenTerminalRead.setName("");
        jCheckBoxOpenTerminalRead.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxCommandToTerminal.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxCommandToTerminal.setText("Ввод команд в терминал");
        // The command, InputCommandTerminal, differs from the field name, and the handler compares
        // only the command.
        jCheckBoxCommandToTerminal.setActionCommand("InputCommandTerminal");
        jCheckBoxCommandToTerminal.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxLoadApp.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxLoadApp.setText("Загрузка ПО");
        jCheckBoxLoadApp.setActionCommand("LoadApp");
        jCheckBoxLoadApp.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxResetModules.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxResetModules.setText("Рестарт модулей");
        jCheckBoxResetModules.setActionCommand("RestartModules");
        jCheckBoxResetModules.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxTimeSetup.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxTimeSetup.setText("Установка времени");
        jCheckBoxTimeSetup.setActionCommand("SetupTime");
        jCheckBoxTimeSetup.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxReadCfg.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxReadCfg.setText("Чтение конфигурации");
        jCheckBoxReadCfg.setActionCommand("ReadCfg");
        jCheckBoxReadCfg.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxSaveCfg.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxSaveCfg.setText("Загрузка конфигурации");
        jCheckBoxSaveCfg.setActionCommand("SaveCfg");
        jCheckBoxSaveCfg.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxTrace.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxTrace.setText("Снятие трассировки");
        jCheckBoxTrace.setActionCommand("Trace");
        jCheckBoxTrace.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxLoadTune.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxLoadTune.setText("Просмотр карточек абонентов");
        // jCheckBoxLoadTune sends ViewTune and jCheckBoxSaveTune sends ChangeTune; the dependency
        // between them is written with these command names.
        jCheckBoxLoadTune.setActionCommand("ViewTune");
        jCheckBoxLoadTune.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxSaveTune.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxSaveTune.setText("Изменение карточек абонентов");
        jCheckBoxSaveTune.setActionCommand("ChangeTune");
        jCheckBoxSaveTune.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxTarif.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxTarif.setText("Снятие тарификации");
        jCheckBoxTarif.setActionCommand("Tarif");
        jCheckBoxTarif.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxMonitoringWithoutPorts.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxMonitoringWithoutPorts.setText("Мониторинг без управления портом");
        jCheckBoxMonitoringWithoutPorts.setActionCommand("MonitoringWithoutPorts");
        jCheckBoxMonitoringWithoutPorts.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxMonitoringWithPorts.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxMonitoringWithPorts.setText("Мониторинг с управлением портом");
        jCheckBoxMonitoringWithPorts.setActionCommand("MonitoringWithPorts");
        jCheckBoxMonitoringWithPorts.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUseWindowATS.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUseWindowATS.setText("Работа с окном АТС в SMPАдминистраторе");
        jCheckBoxUseWindowATS.setActionCommand("UseWindowATS");
        jCheckBoxUseWindowATS.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUseSMPAlarm.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUseSMPAlarm.setText("Использование SMPAlarm");
        jCheckBoxUseSMPAlarm.setActionCommand("UseSMPAlarm");
        jCheckBoxUseSMPAlarm.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUseTest.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUseTest.setText("Использование ATS Test");
        jCheckBoxUseTest.setActionCommand("UseTest");
        jCheckBoxUseTest.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUseNumerate.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUseNumerate.setText("Использование нумератора модулей");
        jCheckBoxUseNumerate.setActionCommand("UseNumerate");
        jCheckBoxUseNumerate.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUsePCPhone.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUsePCPhone.setText("Использование PCPhone");
        jCheckBoxUsePCPhone.setActionCommand("UsePCPhone");
        jCheckBoxUsePCPhone.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUsePCMChecker.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUsePCMChecker.setText("Использование PCMChecker");
        jCheckBoxUsePCMChecker.setActionCommand("UsePCMChecker");
        jCheckBoxUsePCMChecker.addActionListener(new CheckBoxActionListener(this));

        jCheckBoxUseFTPEmu.setFont(new java.awt.Font("Dialog", 1, 8));
        jCheckBoxUseFTPEmu.setText("Работа через SMPEmulFTP");
        jCheckBoxUseFTPEmu.setActionCommand("UseFTPEmu");
        jCheckBoxUseFTPEmu.addActionListener(new CheckBoxActionListener(this));

        javax.swing.GroupLayout jPanelPropertyLayout = new javax.swing.GroupLayout(jPanelProperty);
        jPanelProperty.setLayout(jPanelPropertyLayout);
        // All twenty boxes sit in one left-aligned column inside jPanelProperty.
        jPanelPropertyLayout.setHorizontalGroup(
            jPanelPropertyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPropertyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelPropertyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jCheckBoxLoadTune, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelPropertyLayout.createSequentialGroup()
                        .addGroup(jPanelPropertyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelPropertyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(jCheckBoxOpenTerminalRead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jCheckBoxSaveTune, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jCheckBoxSaveCfg)
                                .addComponent(jCheckBoxReadCfg)
                                .addComponent(jCheckBoxResetModules)
                                .addComponent(jCheckBoxLoadApp)
                                .addComponent(jCheckBoxCommandToTerminal))
                            .addComponent(jCheckBoxTimeSetup)
                            .addComponent(jCheckBoxTrace)
                            .addComponent(jCheckBoxTarif)
                            .addComponent(jCheckBoxMonitoringWithoutPorts)
                            .addComponent(jCheckBoxMonitoringWithPorts)
                            .addComponent(jCheckBoxUseWindowATS)
                            .addComponent(jCheckBoxUseSMPAlarm)
                            .addComponent(jCheckBoxUseTest)
                            .addComponent(jCheckBoxUseNumerate)
                            .addComponent(jCheckBoxUsePCPhone)
                            .addComponent(jCheckBoxUsePCMChecker)
                            .addComponent(jCheckBoxUseFTPEmu))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Top-to-bottom order matches checkBoxList_, so the top box is bit 0 and the bottom box is
        // bit 19. The flexible gap above UsePCMChecker takes up any extra height.
        jPanelPropertyLayout.setVerticalGroup(
            jPanelPropertyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPropertyLayout.createSequentialGroup()
                .addComponent(jCheckBoxOpenTerminalRead)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxCommandToTerminal)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxLoadApp)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxResetModules)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxTimeSetup)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxReadCfg)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxSaveCfg)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxTrace)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxLoadTune)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxSaveTune)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxTarif)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxMonitoringWithoutPorts)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxMonitoringWithPorts)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUseWindowATS)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUseSMPAlarm)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUseTest)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUseNumerate)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUsePCPhone)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jCheckBoxUsePCMChecker)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxUseFTPEmu)
            )
        );

        jCheckBoxOpenTerminalRead.getAccessibleContext().setAccessibleName("");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jCheckBoxAllOnOff)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jPanelProperty, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jCheckBoxAllOnOff)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelProperty, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        jButtonAdd.setText("Добавить");
        jButtonAdd.setActionCommand("addCommand");
        jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddActionPerformed(evt);
            }
        });

        jButtonDelete.setText("Удалить");
        jButtonDelete.setActionCommand("deleteCommand");
        jButtonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteActionPerformed(evt);
            }
        });

        jButtonClose.setText("Закрыть");
        jButtonClose.setActionCommand("closeCommand");
        jButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCloseActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Rule list on the left, permissions on the right at their preferred width, Add and Delete
        // in one row below, and Close beneath them, placed by fixed gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(73, 73, 73)
                .addComponent(jButtonAdd)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButtonDelete)
                .addGap(115, 115, 115))
            .addGroup(layout.createSequentialGroup()
                .addGap(212, 212, 212)
                .addComponent(jButtonClose)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonAdd)
                    .addComponent(jButtonDelete))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonClose)
                .addContainerGap(18, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    //событие выбора в чекбоксах
void jCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxActionPerformed

        // Package-private so CheckBoxActionListener can call it. Any click marks the rule as
        // changed, even one that ends where it started. The dependency rules below only ever check
        // boxes, and they do so whether the clicked box was checked or unchecked.
        accountsChanged = true;

        // AllOnOff copies its own new state to every box. setSelected raises no action event, so
        // none of the dependency rules below run for the copied boxes; with all boxes equal, none
        // is needed.
        if (evt.getActionCommand().equals("AllOnOff")) {
            // Guards a call made before the constructor has built the list; accountsChanged is
            // already set when it returns.
            if (checkBoxList_ == null) {
                return;
            }

            for (int i = 0; i < checkBoxList_.size(); i++) {
                // Copies the master box's new state to all 20 boxes.
                checkBoxList_.get(i).setSelected(jCheckBoxAllOnOff.isSelected());
            }

            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }//if



        // Seven permissions, OpenTerminalRead, LoadApp, RestartModules, SetupTime, ReadCfg,
        // SaveCfg and Trace, each check UseWindowATS on every click, including a click that clears
        // the box itself.
        if (evt.getActionCommand().equals("OpenTerminalRead")) {

            jCheckBoxUseWindowATS.setSelected(true);
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        // Because setSelected raises no action event, checking a box here does not run that box's
        // own rule. The list therefore also names what those boxes require: UseWindowATS for
        // OpenTerminalRead, LoadTune for SaveTune and MonitoringWithoutPorts for
        // MonitoringWithPorts.
        if (evt.getActionCommand().equals("InputCommandTerminal")) {

            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxOpenTerminalRead.setSelected(true);
            jCheckBoxResetModules.setSelected(true);
            jCheckBoxTimeSetup.setSelected(true);
            jCheckBoxSaveTune.setSelected(true);
            jCheckBoxLoadTune.setSelected(true);
            jCheckBoxUseWindowATS.setSelected(true);
            jCheckBoxMonitoringWithPorts.setSelected(true);
            jCheckBoxMonitoringWithoutPorts.setSelected(true);
        }

        if (evt.getActionCommand().equals("LoadApp")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxUseWindowATS.setSelected(true);
        }

        if (evt.getActionCommand().equals("RestartModules")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
             jCheckBoxUseWindowATS.setSelected(true);
        }

        if (evt.getActionCommand().equals("SetupTime")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxUseWindowATS.setSelected(true);
        }

        if (evt.getActionCommand().equals("ReadCfg")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxUseWindowATS.setSelected(true);
        }

        if (evt.getActionCommand().equals("SaveCfg")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxUseWindowATS.setSelected(true);
        }

        if (evt.getActionCommand().equals("Trace")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxUseWindowATS.setSelected(true);
        }

        // ViewTune, Tarif and MonitoringWithoutPorts depend on nothing and only log the command.
        if (evt.getActionCommand().equals("ViewTune")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        // ChangeTune, sent by jCheckBoxSaveTune, checks jCheckBoxLoadTune.
        if (evt.getActionCommand().equals("ChangeTune")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxLoadTune.setSelected(true);
        }


        if (evt.getActionCommand().equals("Tarif")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("MonitoringWithoutPorts")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());

        }

        if (evt.getActionCommand().equals("MonitoringWithPorts")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
            jCheckBoxMonitoringWithoutPorts.setSelected(true);
        }

        // UseWindowATS through UseFTPEmu only log. Dependencies apply only at the moment the
        // dependent box is clicked: clearing UseWindowATS afterwards leaves OpenTerminalRead and
        // the others checked.
        if (evt.getActionCommand().equals("UseWindowATS")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("UseSMPAlarm")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("UseTest")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("UseNumerate")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("UsePCPhone")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());

        }

        if (evt.getActionCommand().equals("UsePCMChecker")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }

        if (evt.getActionCommand().equals("UseFTPEmu")) {
            System.out.println("Selected Radio Button: " + evt.getActionCommand());
        }



    }//GEN-LAST:event_jCheckBoxActionPerformed

    //событие добавления правила доступа
private void jButtonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddActionPerformed

        // isOk and the name are read straight after setVisible, so this relies on that call
        // returning only once the input dialog is closed.
        inputAccessName inputAccessName = new inputAccessName(null, true);
        inputAccessName.setVisible(true);

        // A false isOk leaves the rules untouched, whatever name was typed.
        if (inputAccessName.isOk) {
            String name = inputAccessName.getAccessName();
            // An empty name is ignored as well.
            if (!name.isEmpty()) {
                //добавляем правило доступа и устанавливаем по умолчанию 0
                guiManager_.addAccess(name, 0);
                // readAccounts clears the selection through setModel, which can first offer to
                // save edits to the rule being left. The last index is then selected; that is the
                // new rule only if getAccess lists it last, for example index 3 when there are 4
                // rules.
                readAccounts();
                //выделяем добавленное правило
                jListAccounts.setSelectedIndex(accessList_.size() - 1);
            }
        }
    }//GEN-LAST:event_jButtonAddActionPerformed

    //событие удаления правил доступа
private void jButtonDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteActionPerformed

        // Set only when at least one deletion was confirmed; otherwise the reload is skipped.
        boolean successful = false;
        // This local array hides the field of the same name; the field is updated only by the
        // selection events that a reload raises.
        int[] selections = jListAccounts.getSelectedIndices();
        for (int index : selections) {
            // Indices 0 and 1 are the two fixed rules and are skipped without a prompt.
            if (index > 1) {
                if (JOptionPane.showConfirmDialog(this, "Удалить правила доступа?",
                        "Внимание", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    // The id comes from accessList_ as it was before this deletion, since the list
                    // is reloaded only after the loop.
                    guiManager_.deleteAccessByID(accessList_.get(index).id);
                    successful = true;
                }
            }
        }
        if (successful) {
            readAccounts();
            // Selects the entry just above the deleted one: deleting index 4 selects 3. Only
            // indices of 2 or more are deleted, so with a single selection the result is at least
            // 1.
            jListAccounts.setSelectedIndex(selections[0] - 1);
        }
    }//GEN-LAST:event_jButtonDeleteActionPerformed


    //событие нажатия кнопки закрыть
private void jButtonCloseActionPerformed(java.awt.event.ActionEvent evt) { //GEN-FIRST:event_jButtonCloseActionPerformed

        // Prompts only if a box was clicked since the current rule was loaded.
        if (accountsChanged) {
            int val = JOptionPane.showConfirmDialog(this, "Свойства были изменены", "Внимание",
                    JOptionPane.YES_NO_CANCEL_OPTION);

            // Cancel keeps the dialog open. Closing the prompt window returns CLOSED_OPTION, which
            // matches neither test, so the dialog closes without saving, as it does for No.
            if (val == JOptionPane.CANCEL_OPTION) {
                return;    //если отмена выходим
            }
            if (val == JOptionPane.YES_OPTION) {
                // Refreshes the field before saving. With single selection this is the rule shown
                // in the boxes, and rules 0 and 1 are never written.
                selections = jListAccounts.getSelectedIndices();
                for (int i = 0; i < selections.length; i++) {
                    if (selections[i] > 1) {
                        long newProperty = getAccountProperty();
                        // Keeps the cached access object in step with what changeAccess stores.
                        accessList_.get(selections[i]).mode = newProperty;
                        // changeAccess gets the rule's id and the full value: with only
                        // OpenTerminalRead (bit 0) and UseWindowATS (bit 13) checked, that is 1 +
                        // 8192 = 8193.
                        guiManager_.changeAccess(accessList_.get(selections[i]).id, newProperty);
                    }
                }
            }
        }
        this.dispose();
    }//GEN-LAST:event_jButtonCloseActionPerformed

    //событие выбора уровня доступа из списка JList
private void jListAccountsValueChanged(javax.swing.event.ListSelectionEvent evt) {

        // Skips intermediate events. Otherwise the rule being left is saved (if changed and
        // editable, after asking), and then the new rule's mode is loaded. The save must come
        // first, because setAccountProperty overwrites the boxes.
        if (!evt.getValueIsAdjusting()) {
            // prevSelection is the rule whose mode the boxes currently show, so getAccountProperty
            // below reads that rule's edits.
            int[] prevSelection = selections;        //запоминаем (индексы)  предыдущий выбор.
            selections = jListAccounts.getSelectedIndices(); //получаем новый выбор пунктов

            //были изменения - сохраняем в правило, при условии что был предыдущий выбор
            if (accountsChanged && prevSelection != null) {
                // With single selection this asks at most once, and only for a rule at index 2 or
                // above.
                for (int index : prevSelection) {
                    if (index > 1) {
                        // Answering No skips the save. The flag is cleared below anyway, so those
                        // edits are lost once the new rule's mode overwrites the boxes.
                        if (JOptionPane.showConfirmDialog(this, "Свойства были изменены",
                                "Внимание", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                            long newProperty = getAccountProperty();
                            //меняем свойство ранее выбранного правила в коллекции (accessList)
                            accessList_.get(index).mode = newProperty;
                            // Persists the same value the cached object now holds, keyed by the
                            // rule's id.
                            guiManager_.changeAccess(accessList_.get(index).id, newProperty);
                        }
                    }
                }
            }

            //Устанавливаем состояние настроек(чекбоксов)
            accountsChanged = false;

            // accessList_ is null only before the first readAccounts.
            for (int i = 0; i < selections.length; i++) {
                if (accessList_ != null) {
                    // With an empty selection, as during the clear in readAccounts, nothing is
                    // loaded and the boxes keep their previous state.
                    setAccountProperty(accessList_.get(selections[i]).mode);
                }
            }

            // An empty selection leaves the enabled state as it was. Example: selecting index 1
            // disables the boxes, AllOnOff and Delete; selecting index 2 enables them.
            if (selections.length > 0) {
                //первые два правила редактировать и удалять нельзя
                setAllProperty(selections[0] > 1);
                jButtonDelete.setEnabled(selections[0] > 1);
            }
        }
    }//GEN-LAST:event_jListAccountsValueChanged



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonAdd;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonDelete;
    /**
     * Not in checkBoxList_, so it owns no bit. Its state is not reloaded when a rule is selected
     * and only drives the bulk copy.
     */
    private javax.swing.JCheckBox jCheckBoxAllOnOff;
    private javax.swing.JCheckBox jCheckBoxCommandToTerminal;
    private javax.swing.JCheckBox jCheckBoxLoadApp;
    private javax.swing.JCheckBox jCheckBoxLoadTune;
    private javax.swing.JCheckBox jCheckBoxMonitoringWithPorts;
    private javax.swing.JCheckBox jCheckBoxMonitoringWithoutPorts;
    private javax.swing.JCheckBox jCheckBoxOpenTerminalRead;
    private javax.swing.JCheckBox jCheckBoxReadCfg;
    private javax.swing.JCheckBox jCheckBoxResetModules;
    private javax.swing.JCheckBox jCheckBoxSaveCfg;
    private javax.swing.JCheckBox jCheckBoxSaveTune;
    private javax.swing.JCheckBox jCheckBoxTarif;
    private javax.swing.JCheckBox jCheckBoxTimeSetup;
    private javax.swing.JCheckBox jCheckBoxTrace;
    private javax.swing.JCheckBox jCheckBoxUseFTPEmu;
    private javax.swing.JCheckBox jCheckBoxUseNumerate;
    private javax.swing.JCheckBox jCheckBoxUsePCMChecker;
    private javax.swing.JCheckBox jCheckBoxUsePCPhone;
    private javax.swing.JCheckBox jCheckBoxUseSMPAlarm;
    private javax.swing.JCheckBox jCheckBoxUseTest;
    private javax.swing.JCheckBox jCheckBoxUseWindowATS;
    /**
     * Entry i is accessList_ entry i; positions 0 and 1 are read-only.
     */
    private javax.swing.JList jListAccounts;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Holds the twenty permission boxes, each of which is one bit of the selected rule's mode.
     */
    private javax.swing.JPanel jPanelProperty;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables

}
