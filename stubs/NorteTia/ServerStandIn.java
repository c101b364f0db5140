// Stand-in for the access-control server, which can't be had here. It serves IGuiManager (through
// the program's IGuiManagerPOA) at corbaloc key "IGuiManager" and IActionController at key
// "IActionController", keeping administrators, access rules, stations, operators and the journal
// in memory. Start: ServerStandIn ADMIN_NAME ADMIN_PASSWORD [PORT], the port defaults to 2809.
package NorteTia;

import NorteTia.IActionControllerPackage.strSmallStationData;
import NorteTia.IActionControllerPackage.strSmallStationDataHolder;
import NorteTia.IGuiManagerPackage.access;
import NorteTia.IGuiManagerPackage.admin;
import NorteTia.IGuiManagerPackage.journalRecord;
import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;
import NorteTia.IGuiManagerPackage.userinfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class ServerStandIn {

    public static void main(String[] args) throws Exception {
        ORB orb = start(args[0], args[1], args.length > 2 ? Integer.parseInt(args[2]) : 2809);
        System.out.println("server stand-in ready");
        orb.run();
    }

    /** Starts the server on port with its first administrator; shut it down with orb.shutdown(true). */
    public static ORB start(String adminName, String adminPassword, int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerPort", Integer.toString(port));
        // narrow strings (an operator's name in GetOperatorName) in UTF-8, so Cyrillic names pass
        props.setProperty("com.sun.corba.ee.codeset.charsets", "0x05010001");
        ORB orb = ORB.init(new String[0], props);
        POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();
        Data data = new Data();
        data.addAdmin(adminName, adminPassword);
        com.sun.corba.ee.spi.orb.ORB eeOrb = (com.sun.corba.ee.spi.orb.ORB) orb;
        eeOrb.register_initial_reference("IGuiManager", rootPOA.servant_to_reference(data));
        eeOrb.register_initial_reference("IActionController", rootPOA.servant_to_reference(new ActionController(data)));
        return orb;
    }

    /** The server's data and the IGuiManager servant. */
    static class Data extends IGuiManagerPOA {

        private int nextId = 1;
        private final List<admin> admins = new ArrayList<>();
        private final List<access> rules = new ArrayList<>();
        private final List<station> stations = new ArrayList<>();
        private final List<user> users = new ArrayList<>();
        private final List<journalRecord> journal = new ArrayList<>();
        private final Map<Integer, String> passwords = new HashMap<>(); // of administrators and operators, by id

        Data() {
            rules.add(new access(nextId++, "Полный доступ", 1048575L));
            rules.add(new access(nextId++, "Нет доступа", 0L));
        }

        private static <T> T find(List<T> list, Predicate<T> test) {
            return list.stream().filter(test).findFirst().orElse(null);
        }

        private admin admin(int id) { return find(admins, a -> a.id == id); }
        private access rule(int id) { return find(rules, a -> a.id == id); }
        private station station(int id) { return find(stations, s -> s.id == id); }
        private user user(int id) { return find(users, u -> u.id == id); }
        private user userByPassword(String password) {
            return find(users, u -> password.equals(passwords.get(u.id)));
        }

        public synchronized boolean addAdmin(String adminName, String password) {
            if (adminName.isEmpty() || find(admins, a -> a.name.equals(adminName)) != null) {
                return false;
            }
            admins.add(new admin(nextId, adminName));
            passwords.put(nextId++, password);
            return true;
        }

        public synchronized boolean changePassword(int adminID, String newpassword) {
            return admin(adminID) != null && passwords.put(adminID, newpassword) != null;
        }

        public synchronized boolean checkAdmin(String adminName, String password) {
            admin a = find(admins, x -> x.name.equals(adminName));
            return a != null && password.equals(passwords.get(a.id));
        }

        public synchronized boolean deleteAdminByName(String adminName) { return admins.removeIf(a -> a.name.equals(adminName)); }
        public synchronized boolean deleteAdminByID(int admID) { return admins.removeIf(a -> a.id == admID); }
        public synchronized admin[] getAdmins() { return admins.toArray(new admin[0]); }

        public synchronized boolean addAccess(String access_name, long access_rights) {
            if (access_name.isEmpty() || find(rules, a -> a.name.equals(access_name)) != null) {
                return false;
            }
            rules.add(new access(nextId++, access_name, access_rights));
            return true;
        }

        public synchronized boolean deleteAccessByName(String accessName) { return rules.removeIf(a -> a.name.equals(accessName)); }
        public synchronized boolean deleteAccessByID(int accessID) { return rules.removeIf(a -> a.id == accessID); }

        public synchronized boolean changeAccess(int accessID, long access_rights) {
            access a = rule(accessID);
            if (a != null) {
                a.mode = access_rights;
            }
            return a != null;
        }

        public synchronized access[] getAccess() { return rules.toArray(new access[0]); }

        public synchronized boolean addStation(String name, int ip, int port, String password) {
            if (name.isEmpty() || find(stations, s -> s.name.equals(name)) != null) {
                return false;
            }
            stations.add(new station(nextId++, name, ip, port, password));
            return true;
        }

        public synchronized boolean deleteStationByName(String name) { return stations.removeIf(s -> s.name.equals(name)); }
        public synchronized boolean deleteStationByID(int stationID) { return stations.removeIf(s -> s.id == stationID); }

        public synchronized boolean changeStation(int stationID, String name, int ip, int port, String password) {
            station s = station(stationID);
            if (s == null || find(stations, x -> x.name.equals(name) && x != s) != null) {
                return false;
            }
            s.name = name;
            s.ip = ip;
            s.port = port;
            s.password = password;
            return true;
        }

        public synchronized boolean changeStationName(int stationID, String name) {
            station s = station(stationID);
            return s != null && changeStation(stationID, name, s.ip, s.port, s.password);
        }

        public synchronized boolean changeStationIP(int stationID, int ip) {
            station s = station(stationID);
            return s != null && changeStation(stationID, s.name, ip, s.port, s.password);
        }

        public synchronized boolean changeStationPort(int stationID, int port) {
            station s = station(stationID);
            return s != null && changeStation(stationID, s.name, s.ip, port, s.password);
        }

        public synchronized boolean changeStationPassword(int stationID, String password) {
            station s = station(stationID);
            return s != null && changeStation(stationID, s.name, s.ip, s.port, password);
        }

        public synchronized station[] getStations() { return stations.toArray(new station[0]); }

        public synchronized boolean addUser(String name, String password, int accessID, int stationID) {
            if (name.isEmpty() || find(users, u -> u.name.equals(name)) != null) {
                return false;
            }
            users.add(new user(nextId, name, accessID, stationID));
            passwords.put(nextId++, password);
            return true;
        }

        public synchronized boolean changeUserPassword(int userID, String password) {
            return user(userID) != null && passwords.put(userID, password) != null;
        }

        public synchronized boolean checkPassword(String password) { return userByPassword(password) == null; }

        public synchronized boolean changeUser(int userID, int accessID, int stationID) {
            user u = user(userID);
            if (u != null) {
                u.accessID = accessID;
                u.stationID = stationID;
            }
            return u != null;
        }

        public synchronized boolean deleteUserByName(String name) { return users.removeIf(u -> u.name.equals(name)); }
        public synchronized boolean deleteUserByID(int userID) { return users.removeIf(u -> u.id == userID); }

        public synchronized user getUserByID(int userID) {
            user u = user(userID);
            return u != null ? u : new user(-1, "", -1, -1);
        }

        public synchronized user[] getUsers() { return users.toArray(new user[0]); }

        private String stationName(int stationID) {
            station s = station(stationID);
            return s != null ? s.name : "";
        }

        public synchronized userinfo[] getUsersInfo() {
            return users.stream().map(u -> new userinfo(u.id, u.name, stationName(u.stationID),
                    rule(u.accessID) != null ? rule(u.accessID).name : "")).toArray(userinfo[]::new);
        }

        public synchronized journalRecord[] getJournalRecord() { return journal.toArray(new journalRecord[0]); }

        public synchronized journalRecord[] getSelectedJournalRecord(long timeBegin, long timeEnd, String userName) {
            return journal.stream().filter(r -> timeBegin <= r.time && r.time <= timeEnd
                    && (userName.isEmpty() || r.userName.equals(userName))).toArray(journalRecord[]::new);
        }

        public synchronized String getShortPassword(String password) {
            return password.substring(0, Math.min(8, password.length()));
        }

        /** The answer to an operator's request for a button, journaled. */
        synchronized int allowed(user u, byte button) {
            int b = button & 0xFF;
            access a = u != null ? rule(u.accessID) : null;
            int result = a != null && b < 64 ? (int) ((a.mode >> b) & 1) : 0;
            journal.add(new journalRecord(System.currentTimeMillis(), u != null ? u.name : "",
                    u != null ? stationName(u.stationID) : "",
                    "Кнопка " + b + ": " + (result == 1 ? "разрешено" : "запрещено")));
            return result;
        }
    }

    /** The IActionController servant: the operator is found by his password. */
    static class ActionController extends IActionControllerPOA {

        private final Data data;

        ActionController(Data data) {
            this.data = data;
        }

        private user operator(byte[] bMessage) {
            synchronized (data) {
                return data.userByPassword(new String(bMessage, StandardCharsets.UTF_8));
            }
        }

        public int IsAllowed(byte[] bMessage, byte button, strSmallStationDataHolder outFrame) {
            user u = operator(bMessage);
            station s;
            synchronized (data) {
                s = u != null ? data.station(u.stationID) : null;
            }
            outFrame.value = s != null ? new strSmallStationData(s.name, s.ip, s.port, s.password)
                    : new strSmallStationData("", 0, 0, "");
            return data.allowed(u, button);
        }

        public int IsAllowedLight(byte[] bMessage, byte button) {
            return data.allowed(operator(bMessage), button);
        }

        public int GetOperatorName(byte[] bMessage, StringHolder opName) {
            user u = operator(bMessage);
            opName.value = u != null ? u.name : "";
            return u != null ? 1 : 0;
        }

        public int CheckOperator(byte[] bMessage, String opName, boolean bNoNetwork) {
            user u = operator(bMessage);
            return u != null && u.name.equals(opName) ? 1 : 0;
        }
    }
}
