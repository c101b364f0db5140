/*
 * Starts the administration client. It takes a server address from the first argument or from an
 * input dialog, resolves the IGuiManager object at that address through a corbaloc URL, asks for
 * credentials in a login dialog and checks them remotely with checkAdmin. Only a passed check
 * opens the main dialog, which receives the credentials and the remote reference. A cancelled
 * dialog or empty address returns early, and any exception ends in an error dialog and process
 * exit.
 */
package NorteTia;

import javax.swing.JOptionPane;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

public class GuiClient
{

    public static void main(String[] args) 
    {
        try {
            // create and initialize the ORB
            ORB orb = ORB.init(new String[]{""},null);
            org.omg.PortableServer.POAManager poaManager = POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager();
            org.omg.CORBA.Object remoteObject = null;
            String serverIP = null;
            if(args.length == 0)
            {
                inputip inp = new inputip(null,true);
                inp.setVisible(true);
                if(inp.getIP().isEmpty())
                {
                    return;
                }
                serverIP = inp.getIP();
            }
            else
            {
                serverIP = args[0];
            }

            if(serverIP == null)
            {
                return;
            }

            // The address text becomes the host part of the URL, so an argument of myhost:1050
            // gives corbaloc::myhost:1050/IGuiManager. A bad address or unreachable server
            // surfaces as an exception caught below.
            remoteObject = orb.string_to_object(String.format("corbaloc::%s/IGuiManager",serverIP));
            if (remoteObject == null) 
            {    
                throw new RuntimeException();
            }
            // narrow checks the remote type and throws BAD_PARAM on a mismatch, which also ends in
            // the catch block.
            IGuiManager guiManager = IGuiManagerHelper.narrow(remoteObject); 

            login lDialog = new login(null,true);
            /*At application start we create dialog to give user opportunity enter his name and password*/
            lDialog.setVisible(true);
            // The result is read right after setVisible, so this relies on the dialog blocking
            // until it is closed.
            if(!lDialog.isOk)
            {
                return;
            }

            if(!guiManager.checkAdmin(lDialog.getUser(), lDialog.getPassword()))
            {
                System.out.println("login error");
                return;   
            }
            System.out.println("login ok");
            
            mainDialog mDialog = new mainDialog(null,true,lDialog.getUser(),lDialog.getPassword(),guiManager);
            mDialog.setVisible(true);
        }
             
        catch (Exception ex){
            // A rejected narrow, a failed connection and a failed checkAdmin call all end here,
            // and the process exits with status 0.
            JOptionPane.showConfirmDialog(null,
            "Не могу подключиться к серверу",
            "Внимание",
            JOptionPane.CLOSED_OPTION);
            System.exit(0);
        }
    }
    
}
