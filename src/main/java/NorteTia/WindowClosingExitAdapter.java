package NorteTia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Terminates the application when the window is closed.
class WindowClosingExitAdapter extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e){
        // Exit status is 0 however the window was closed.
        System.exit(0);
    }
}
