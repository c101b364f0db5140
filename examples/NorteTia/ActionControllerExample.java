// Example of the caller's part of the action controller: another program asks the server, through
// _IActionControllerStub, whether an operator (known by his password) may press a button.
// Run: ActionControllerExample ADDRESS OPERATOR_PASSWORD BUTTON OPERATOR_NAME
package NorteTia;

import NorteTia.IActionControllerPackage.strSmallStationDataHolder;

import java.nio.charset.StandardCharsets;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;

public class ActionControllerExample {

    public static void main(String[] args) {
        ORB orb = ORB.init(new String[]{""}, null);
        _IActionControllerStub controller = new _IActionControllerStub();
        controller._set_delegate(((ObjectImpl) orb.string_to_object(
                String.format("corbaloc::%s/IActionController", args[0])))._get_delegate());
        byte[] password = args[1].getBytes(StandardCharsets.UTF_8);
        byte button = Byte.parseByte(args[2]);

        strSmallStationDataHolder station = new strSmallStationDataHolder();
        int allowed = controller.IsAllowed(password, button, station);
        System.out.println("IsAllowed(" + button + ") = " + allowed + ", station " + station.value.name + " "
                + stations.ipToString(station.value.ip) + ":" + station.value.port);
        System.out.println("IsAllowedLight(" + button + ") = " + controller.IsAllowedLight(password, button));
        StringHolder name = new StringHolder();
        System.out.println("GetOperatorName = " + controller.GetOperatorName(password, name) + ", \"" + name.value + "\"");
        System.out.println("CheckOperator(" + args[3] + ") = " + controller.CheckOperator(password, args[3], false));
        orb.shutdown(false);
    }
}
