/*
 * Shows operators' journal records from the remote IGuiManager in a read-only table. The
 * constructor loads every record and fills both date fields with today's date. "Show" turns the
 * two fields into an inclusive millisecond range with parseTime and asks the server for that range
 * and the typed operator name; "Show all" reloads every record. Each reply replaces the table
 * model through showRecords, which turns each record's millisecond time into local time for
 * display.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.journalRecord;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog of the journal of operators' actions: all records, or those of a period and,
 * when a name is given, of one operator.
 */
public class journalInfo extends javax.swing.JDialog {

    /**
     * Under STRICT resolution, uuuu (the proleptic year) is required, because yyyy would also
     * demand an era and reject every input. STRICT also refuses impossible days such as 31.02
     * instead of moving them to a valid day.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Follows the same rules as DATE with hours and minutes added. Text with seconds fails both
     * patterns and ends in an exception.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Display format only, with seconds; it is never used to parse input.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm:ss");

    /**
     * Remote manager, assigned in the constructor before the first records are fetched.
     */
    private IGuiManager guiManager_ = null;

    public journalInfo(java.awt.Frame parent, boolean modal, IGuiManager guiManager) {
        super(parent, modal);
        initComponents();
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
        guiManager_ = guiManager;
        // Both fields get the same date in DATE form, so a first press of "Show" selects the whole
        // current day.
        jTextBegin.setText(LocalDate.now().format(DATE));
        jTextEnd.setText(LocalDate.now().format(DATE));
        showRecords(guiManager_.getJournalRecord());
    }

    /**
     * Milliseconds since 1970 of a date (dd.mm.yyyy) or a date and time (dd.mm.yyyy hh:mm): its
     * first millisecond, or its last one when end is true. Throws DateTimeParseException.
     */
    static long parseTime(String text, boolean end) {
        LocalDateTime first;
        LocalDateTime next;
        // The date-and-time form is tried first. If it fails, the same trimmed text is parsed as a
        // date alone, and an exception from that second attempt goes to the caller.
        try {
            first = LocalDateTime.parse(text.trim(), DATE_TIME);
            // The span of a time is one minute, so as an end bound the whole typed minute is
            // included.
            next = first.plusMinutes(1);
        } catch (DateTimeParseException ex) {
            first = LocalDate.parse(text.trim(), DATE).atStartOfDay();
            // A bare date spans a whole day, from midnight to the next midnight.
            next = first.plusDays(1);
        }
        // Subtracting 1 ms turns the exclusive start of the next span into the last included
        // millisecond. As an end, "dd.mm.yyyy 10:15" gives 10:15:59.999 and a bare date gives
        // 23:59:59.999 of that day; as a begin they give 10:15:00.000 and 00:00:00.000. Local time
        // is converted through the system default zone.
        return (end ? next : first).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - (end ? 1 : 0);
    }

    /**
     * Builds a new model on each call instead of clearing rows. Each record's time is read as
     * epoch milliseconds and shown in the system zone with seconds. An empty array leaves only the
     * header row.
     */
    private void showRecords(journalRecord[] records) {
        DefaultTableModel model = new DefaultTableModel(new String[]{"Время", "Оператор", "Станция", "Действие"}, 0);
        for (journalRecord r : records) {
            String time = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(r.time), ZoneId.systemDefault()).format(SHOWN);
            model.addRow(new Object[]{time, r.userName, r.stationName, r.action});
        }
        jTableJournal.setModel(model);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTableJournal = new javax.swing.JTable();
        jLabelBegin = new javax.swing.JLabel();
        jTextBegin = new javax.swing.JTextField();
        jLabelEnd = new javax.swing.JLabel();
        jTextEnd = new javax.swing.JTextField();
        jLabelUser = new javax.swing.JLabel();
        jTextUser = new javax.swing.JTextField();
        jButtonSelect = new javax.swing.JButton();
        jButtonAll = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Действия операторов");
        setName("journalInfo"); // NOI18N

        // Columns stay in the fixed Time, Operator, Station, Action order.
        jTableJournal.getTableHeader().setReorderingAllowed(false);
        // DefaultTableModel cells are editable by default; removing the default editor for Object
        // cells blocks in-place edits.
        jTableJournal.setDefaultEditor(Object.class, null); // read-only
        jScrollPane1.setViewportView(jTableJournal);

        jLabelBegin.setText("С:");
        jLabelEnd.setText("По:");
        jLabelUser.setText("Оператор:");

        jButtonSelect.setText("Показать");
        jButtonSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelectActionPerformed(evt);
            }
        });

        jButtonAll.setText("Показать все");
        jButtonAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Fetches again from the server rather than reusing the first load, so records
                // added since then appear.
                showRecords(guiManager_.getJournalRecord());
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
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelBegin)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextBegin, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelEnd)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextEnd, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelUser)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextUser))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonSelect)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonAll)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonClose)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelBegin)
                    .addComponent(jTextBegin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelEnd)
                    .addComponent(jTextEnd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelUser)
                    .addComponent(jTextUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonSelect)
                    .addComponent(jButtonAll)
                    .addComponent(jButtonClose))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>

    /**
     * Both fields are parsed before any remote call. The first invalid field stops the handler
     * with a warning, and the table keeps its current rows.
     */
    private void jButtonSelectActionPerformed(java.awt.event.ActionEvent evt) {
        long begin;
        long end;
        try {
            begin = parseTime(jTextBegin.getText(), false);
            // end=true makes this bound inclusive, so the same date in both fields selects exactly
            // that one day.
            end = parseTime(jTextEnd.getText(), true);
        } catch (DateTimeParseException ex) {
            // The quoted text is the trimmed field text, because the exception that reaches here
            // comes from the date-only attempt in parseTime.
            JOptionPane.showMessageDialog(this, "Неверная дата: " + ex.getParsedString()
                    + "\nФормат: дд.мм.гггг или дд.мм.гггг чч:мм", "Внимание", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The operator name is trimmed, so a field holding only spaces is sent as an empty name.
        showRecords(guiManager_.getSelectedJournalRecord(begin, end, jTextUser.getText().trim()));
    }

    private javax.swing.JButton jButtonAll;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonSelect;
    private javax.swing.JLabel jLabelBegin;
    private javax.swing.JLabel jLabelEnd;
    private javax.swing.JLabel jLabelUser;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTableJournal;
    private javax.swing.JTextField jTextBegin;
    private javax.swing.JTextField jTextEnd;
    private javax.swing.JTextField jTextUser;
}
