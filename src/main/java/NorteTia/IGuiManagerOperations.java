/*
 * Lists the remote operations the administration dialogs call. Most change operations return a
 * boolean result; lists come back as arrays of the IGuiManagerPackage structs. The administrators
 * dialog passes the id field of a listed struct back to the by-ID and change operations, so ids
 * are the handles between a list call and a later change.
 */
package NorteTia;

/**
 * Operations of the IGuiManager interface, the administrators' side of the access-control server.
 */
public interface IGuiManagerOperations
{
  boolean addAdmin (String adminName, String password);
  boolean changePassword (int adminID, String newpassword);
  boolean checkAdmin (String adminName, String password);
  boolean deleteAdminByName (String adminName);
  boolean deleteAdminByID (int admID);
  NorteTia.IGuiManagerPackage.admin[] getAdmins ();
  /**
   * access_rights is a 64-bit value, the same width as the mode field that seqAccessHelper
   * marshals as a longlong.
   */
  boolean addAccess (String access_name, long access_rights);
  boolean deleteAccessByName (String accessName);
  boolean deleteAccessByID (int accessID);
  boolean changeAccess (int accessID, long access_rights);
  NorteTia.IGuiManagerPackage.access[] getAccess ();
  boolean addStation (String name, int ip, int port, String password);
  boolean deleteStationByName (String name);
  boolean deleteStationByID (int stationID);
  boolean changeStation (int stationID, String name, int ip, int port, String password);
  boolean changeStationName (int stationID, String name);
  boolean changeStationIP (int stationID, int ip);
  boolean changeStationPort (int stationID, int port);
  boolean changeStationPassword (int stationID, String password);
  NorteTia.IGuiManagerPackage.station[] getStations ();
  boolean addUser (String name, String password, int accessID, int stationID);
  boolean changeUserPassword (int userID, String password);
  boolean checkPassword (String password);
  boolean changeUser (int userID, int accessID, int stationID);
  boolean deleteUserByName (String name);
  boolean deleteUserByID (int userID);
  NorteTia.IGuiManagerPackage.user getUserByID (int userID);
  NorteTia.IGuiManagerPackage.user[] getUsers ();
  NorteTia.IGuiManagerPackage.userinfo[] getUsersInfo ();
  NorteTia.IGuiManagerPackage.journalRecord[] getJournalRecord ();
  /**
   * journalInfo passes epoch milliseconds here, with timeEnd as the last included millisecond, and
   * a trimmed user name that may be empty.
   */
  NorteTia.IGuiManagerPackage.journalRecord[] getSelectedJournalRecord (long timeBegin, long timeEnd, String userName);
  String getShortPassword (String password);
} // interface IGuiManagerOperations
