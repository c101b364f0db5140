/*
 * Opens a login dialog owned by a new frame, printing a marker before and after.
 */
package NorteTia;

import javax.swing.JFrame;

final class LoginRunnable implements Runnable
{
    
    public void run()
    {
        System.out.println("run1");
        login lDialog = new login(new JFrame(), true);
        lDialog.setVisible(true);
        System.out.println("run2");
    }
}
