/*
 * Shows an undecorated login dialog with a user field, a password field and OK and Cancel buttons,
 * centred on the screen. OK sets the public isOk flag to true and disposes the dialog, and Cancel
 * sets it to false and disposes it, by mouse or by Enter on a focused button. The caller opens the
 * dialog and, once it closes, reads isOk and then getUser and getPassword. Enter in the user field
 * moves focus to the password field, and Enter there moves focus on again.
 */
package NorteTia;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

public class login extends javax.swing.JDialog {  
    
  /**
   * Result flag the caller reads after the dialog closes; it is true only after OK was pressed.
   */
  public boolean isOk;  
  
  public login(java.awt.Frame parent, boolean modal) {
        
        super(parent, modal);        
        // Components must exist before anything else touches them, and pack() inside sets the
        // dialog size the centring below depends on.
        initComponents();
        setIconImage (new javax.swing.ImageIcon("SMPAccessManager.png").getImage());
        // Starts false, so a dialog disposed by any path other than OK reports no confirmation.
        isOk = false;        
        
        // center the dialog on the screen
         java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize(); 
         // Uses the packed size, so it must follow initComponents; e.g. a 1920x1080 screen and a
         // 400x200 dialog give (760, 440).
         this.setLocation((screen.width/2)-(this.getWidth()/2),(screen.height/2)-(this.getHeight()/2));

  } 
  
  /**
   * Returns the password field's text as a String for the caller to pass on.
   */
  public String getPassword(){
      return jPassword.getText();
  }
  
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
  private void initComponents() {
    
    jButtonOk = new javax.swing.JButton();
    jButtonCancel = new javax.swing.JButton();
    jTextUser = new javax.swing.JTextField();
    jLabelUser = new javax.swing.JLabel();
    jLabelPassword = new javax.swing.JLabel();
    jPassword = new javax.swing.JPasswordField();

    // Disposing rather than hiding ends the dialog, so a modal caller's setVisible(true) returns
    // and the caller can read the fields.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setName("dialogLogin"); // NOI18N
    setResizable(false);
    // Without a title bar there is no window close button, so the two buttons are the normal way
    // out.
    setUndecorated(true);
    
    jButtonOk.setText("ok");
    jButtonOk.setSelected(true);
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonOkActionPerformed(evt);
      }
    });
    // Lets Enter confirm while the OK button has keyboard focus, with the same effect as a click.
    jButtonOk.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        jButtonOkKeyPressed(evt);
      }
    });

    jButtonCancel.setText("cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonCancelActionPerformed(evt);
      }
    });
    // Same Enter handling for Cancel, so Enter on the focused Cancel button never confirms.
    jButtonCancel.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
        jButtonCancelKeyPressed(evt);
      }
    });

    jTextUser.setFocusTraversalPolicyProvider(true);
    // Sets the password field as the next focus target, which transferFocus in
    // jTextUserActionPerformed relies on.
    jTextUser.setNextFocusableComponent(jPassword);
    jTextUser.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jTextUserActionPerformed(evt);
      }
    });

    jLabelUser.setText("user:");

    jLabelPassword.setText("password:");

    jPassword.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jPasswordActionPerformed(evt);
      }
    });

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap(100, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
          .addGroup(layout.createSequentialGroup()
            .addComponent(jButtonOk, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jButtonCancel))
          .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabelPassword)
              .addComponent(jLabelUser))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jTextUser, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
              .addComponent(jPassword))))
        .addGap(86, 86, 86))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addGap(29, 29, 29)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jTextUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(jLabelUser))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabelPassword)
          .addComponent(jPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jButtonCancel)
          .addComponent(jButtonOk))
        .addContainerGap(31, Short.MAX_VALUE))
    );

    jLabelUser.getAccessibleContext().setAccessibleName("jLabelUser");

    // Sizes the dialog to the layout's preferred sizes; the constructor's centring reads this
    // size.
    pack();
  }// </editor-fold>                        

    /**
     * Reads the current text of the user field; meant to be called after the dialog has closed.
     */
    public String getUser() {
        return jTextUser.getText();
    }
    
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {       
        // Set before dispose so the flag is already true when the caller's setVisible(true)
        // returns.
        isOk = true;
        this.dispose();
    }                                          

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {       
         isOk = false;
        this.dispose();
    }                                              

    private void jTextUserActionPerformed(java.awt.event.ActionEvent evt) {       
        // Enter in the user field moves focus to the password field instead of submitting.
        jTextUser.transferFocus();
    }                                             

    private void jPasswordActionPerformed(java.awt.event.ActionEvent evt) {       
        // Enter in the password field moves focus on rather than confirming; OK still needs a
        // button press.
        jPassword.transferFocus();
    }                                             

    private void jButtonOkKeyPressed(java.awt.event.KeyEvent evt) {
        // Only Enter counts; other keys on the focused button are ignored here.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
             isOk = true;
             this.dispose();
        }        
    }

    private void jButtonCancelKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
             isOk = false;
             this.dispose();
        }        
    }
        
  private javax.swing.JButton jButtonCancel;
  private javax.swing.JButton jButtonOk;
  private javax.swing.JLabel jLabelPassword;
  private javax.swing.JLabel jLabelUser;
  private javax.swing.JPasswordField jPassword;
  private javax.swing.JTextField jTextUser;
  
}
