/*
 * Shows a small modal dialog with one label, one text field, and OK and Cancel buttons. It serves
 * directly for the server address and, through the protected constructor, for subclasses that
 * supply their own title and label. Enter in the field and the OK button take the same path: isOk
 * is set and the window is disposed, while Cancel clears isOk. The caller reads the result after
 * the modal setVisible call returns, and getIP hands back the trimmed text only when isOk is true.
 */
package NorteTia;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Modal prompt for one line of text, by default the server address (host or host:port). Callers
 * read getIP() after setVisible(true) returns: the text typed after OK, an empty string after
 * cancel or closing.
 */
public class inputip extends javax.swing.JDialog {

    /** Set to true only by OK or Enter in the field. */
    public boolean isOk = false;
    /**
     * Kept in fields because initComponents reads them, so they must be assigned before it runs.
     */
    private final String title_;
    private final String label_;

    public inputip(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "Адрес сервера", "Адрес сервера:");
    }

    /**
     * title_ and label_ are assigned first, then initComponents runs, then the window is centred
     * on the size that pack() produced.
     */
    protected inputip(java.awt.Frame parent, boolean modal, String title, String label) {
        super(parent, modal);
        title_ = title;
        label_ = label;
        initComponents();
        setIconImage(new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        // center the dialog on the screen
        java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // For example, a 1280x1024 screen and a 260x100 dialog put the corner at (510, 462).
        this.setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
    }

    public String getIP() {
        // Trimming drops surrounding spaces, so "  abc " becomes "abc". A blank entry confirmed
        // with OK also yields an empty string, so callers cannot tell it from cancel by the value
        // alone.
        return isOk ? jTextIP.getText().trim() : "";
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelIP = new javax.swing.JLabel();
        jTextIP = new javax.swing.JTextField();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        // Closing through the frame disposes the dialog without touching isOk, so it stays false
        // and getIP returns an empty string.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(title_);
        setName("dialogInputIP"); // NOI18N
        setResizable(false);

        jLabelIP.setText(label_);

        // A JTextField fires its ActionListener on Enter, so Enter accepts the text just as OK
        // does.
        jTextIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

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
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelIP)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextIP, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonOk, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCancel)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelIP)
                    .addComponent(jTextIP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonOk)
                    .addComponent(jButtonCancel))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>

    /**
     * isOk is set before dispose, so it is already true when the modal setVisible call returns to
     * the caller.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        isOk = true;
        this.dispose();
    }

    /**
     * Resets isOk, which matters if the same dialog is shown again after an earlier OK.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        isOk = false;
        this.dispose();
    }

    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JLabel jLabelIP;
    /**
     * Holds the typed text, read only through getIP.
     */
    private javax.swing.JTextField jTextIP;
}
