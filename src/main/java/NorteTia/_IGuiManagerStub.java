/*
 * Client-side CORBA proxy for the IGuiManager remote interface, turning each Java call into a
 * request to the server object. Each remote method follows one path: _request opens an output
 * stream for the named operation, the arguments are written in declared order, _invoke sends them
 * and returns the reply stream, and a primitive read or helper decodes the result. A server
 * application exception becomes a MARSHAL, a RemarshalException makes the method call itself
 * again, and finally releases the reply stream. Java serialization carries the stub as a
 * stringified object reference, rebuilt through a new ORB on read.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.access;
import NorteTia.IGuiManagerPackage.admin;
import NorteTia.IGuiManagerPackage.journalRecord;
import NorteTia.IGuiManagerPackage.seqAccessHelper;
import NorteTia.IGuiManagerPackage.seqAdminHelper;
import NorteTia.IGuiManagerPackage.seqJournalRecordHelper;
import NorteTia.IGuiManagerPackage.seqStationHelper;
import NorteTia.IGuiManagerPackage.seqUserHelper;
import NorteTia.IGuiManagerPackage.seqUserInfoHelper;
import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;
import NorteTia.IGuiManagerPackage.userHelper;
import NorteTia.IGuiManagerPackage.userinfo;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The only field is the static repository ID list. The link to the remote object lives in the
 * delegate inherited from ObjectImpl, which must be installed before any remote call, as
 * readObject does after deserialization.
 */
public class _IGuiManagerStub extends ObjectImpl implements IGuiManager {

  /**
   * Leaves the delegate unset, so the stub cannot reach a server until _set_delegate has been
   * called on it.
   */
  public _IGuiManagerStub() {
  }

  /**
   * Sends the name and then the password as wide strings. The server reads them by position, so
   * swapping the two writes would swap the values it receives and raise no error.
   */
  public boolean addAdmin(String adminName, String password) {
    InputStream in = null;
    try {
      // The true flag asks for a reply. The operation name must match the IDL operation exactly,
      // because the server dispatches on this string.
      OutputStream out = _request("addAdmin", true);

      out.write_wstring(adminName);
      out.write_wstring(password);
      in = _invoke(out);
      // The reply carries only the boolean result, so one read_boolean consumes all of it.
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      // The exception's stream is assigned to in first so that the finally block can release it.
      // The server's exception body is never decoded here, and it reaches the caller only as a
      // MARSHAL whose message is its repository ID.
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      // A remarshal means the request has to be built again from scratch. The whole method is
      // re-entered with the same arguments and a new output stream, and each retry adds a stack
      // frame.
      return addAdmin(adminName, password);
    } finally {
      // Runs after success, after the MARSHAL path and around each retry, giving back whichever
      // reply stream this call obtained.
      _releaseReply(in);
    }
      
  }
  
  /**
   * The ID goes first as a 32-bit CORBA long, then the new password as a wide string. The server
   * must read them in that order and at those sizes.
   */
  public boolean changePassword(int adminID, String newpassword) {
    InputStream in = null;
    try {
      OutputStream out = _request("changePassword", true);
      out.write_long(adminID);
      out.write_wstring(newpassword);
      in = _invoke(out);
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return changePassword(adminID, newpassword);
    } finally {
      _releaseReply(in);
    }
  }
  
  /**
   * Has the same wire layout as addAdmin, two wide strings with the name first, and differs from
   * it only in the operation name sent.
   */
  public boolean checkAdmin(String adminName, String password) {

    InputStream in = null;
    try {
      OutputStream out = _request("checkAdmin", true);
      out.write_wstring(adminName);
      out.write_wstring(password);
      in = _invoke(out);
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return checkAdmin(adminName, password);
    } finally {
      _releaseReply(in);
    }
      
  }
  
  /**
   * Has a single wide-string argument. deleteAdminByID below identifies the admin by a 32-bit ID
   * instead.
   */
  public boolean deleteAdminByName(String adminName) {
    InputStream in = null;
    try {
      OutputStream out = _request("deleteAdminByName", true);
      out.write_wstring(adminName);
      in = _invoke(out);
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return deleteAdminByName(adminName);
    } finally {
      _releaseReply(in);
    }
      
  }
  
  /**
   * The ID is the only argument, written as a 4-byte CORBA long.
   */
  public boolean deleteAdminByID(int admID) {
    InputStream in = null;
    try {
      OutputStream out = _request("deleteAdminByID", true);
      out.write_long(admID);
      in = _invoke(out);
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return deleteAdminByID(admID);
    } finally {
      _releaseReply(in);
    }
  }
  
  /**
   * There are no arguments, so the stream from _request goes straight to _invoke.
   * seqAdminHelper.read then decodes the whole reply as an admin sequence, which may hold any
   * number of entries.
   */
  public admin[] getAdmins() {    InputStream in = null;
    try {
      in = _invoke(_request("getAdmins", true));
      return seqAdminHelper.read(in);
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return getAdmins();
    } finally {
      _releaseReply(in);
    }
  }
  
  /**
   * access_rights is a Java long and goes out through write_longlong as a 64-bit long long, so all
   * 64 bits reach the server. A mask such as 1L << 40 fits here but would not fit the 32-bit longs
   * used for IDs.
   */
  public boolean addAccess(String access_name, long access_rights) {
    InputStream in = null;
    try {
      OutputStream out = _request("addAccess", true);
      out.write_wstring(access_name);
      out.write_longlong(access_rights);
      in = _invoke(out);
      return in.read_boolean();
    } catch (ApplicationException ex) {
      in = ex.getInputStream();
      throw new MARSHAL(ex.getId());
    } catch (RemarshalException ex) {
      return addAccess(access_name, access_rights);
    } finally {
      _releaseReply(in);
    }
  }
  
  public boolean deleteAccessByName(String accessName) {
    InputStream in = null;
      try {
          OutputStream out = _request("deleteAccessByName", true);
          out.write_wstring(accessName);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteAccessByName(accessName);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Mirrors deleteAccessByName, but the record is selected by a 4-byte ID rather than a
   * wide-string name.
   */
  public boolean deleteAccessByID(int accessID) {
      InputStream in = null;
      try {
          OutputStream out = _request("deleteAccessByID", true);
          out.write_long(accessID);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteAccessByID(accessID);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Mixes widths: the ID goes as a 4-byte long and the rights as an 8-byte long long. The server
   * must read them in this order and at these sizes.
   */
  public boolean changeAccess(int accessID, long access_rights) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeAccess", true);
          out.write_long(accessID);
          out.write_longlong(access_rights);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeAccess(accessID, access_rights);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Takes no arguments, and the reply is decoded whole by seqAccessHelper as an access sequence.
   */
  public access[] getAccess() {    InputStream in = null;
      try {
          in = _invoke(_request("getAccess", true));
          return seqAccessHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getAccess();
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The name goes as a wide string but the password goes through write_string as a narrow string,
   * so the server must decode the two text fields with matching types. ip and port are both sent
   * as 32-bit longs.
   */
  public boolean addStation(String name, int ip, int port, String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("addStation", true);
          out.write_wstring(name);
          out.write_long(ip);
          out.write_long(port);
          // This is a narrow string, unlike the admin and user passwords. changeStation and
          // changeStationPassword write the station password the same narrow way.
          out.write_string(password);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return addStation(name, ip, port, password);
      } finally {
          _releaseReply(in);
      }
  }
  
  public boolean deleteStationByName(String name) {
    InputStream in = null;
      try {
          OutputStream out = _request("deleteStationByName", true);
          out.write_wstring(name);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteStationByName(name);
      } finally {
          _releaseReply(in);
      }
  }
  
  public boolean deleteStationByID(int stationID) {
    InputStream in = null;
      try {
          OutputStream out = _request("deleteStationByID", true);
          out.write_long(stationID);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteStationByID(stationID);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The field order is stationID, name, ip, port, password. This is the same as addStation with
   * the ID put first.
   */
  public boolean changeStation(int stationID, String name, int ip, int port, String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeStation", true);
          out.write_long(stationID);
          out.write_wstring(name);
          out.write_long(ip);
          out.write_long(port);
          out.write_string(password);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeStation(stationID, name, ip, port, password);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Each single-field station update sends the station ID first and then one value, the same order
   * as changeStation.
   */
  public boolean changeStationName(int stationID, String name) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeStationName", true);
          out.write_long(stationID);
          out.write_wstring(name);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeStationName(stationID, name);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The new ip goes as a 32-bit long, the same width addStation uses.
   */
  public boolean changeStationIP(int stationID, int ip) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeStationIP", true);
          out.write_long(stationID);
          out.write_long(ip);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeStationIP(stationID, ip);
      } finally {
          _releaseReply(in);
      }
  }
  
  public boolean changeStationPort(int stationID, int port) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeStationPort", true);
          out.write_long(stationID);
          out.write_long(port);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeStationPort(stationID, port);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The password goes narrow through write_string, matching addStation and changeStation.
   */
  public boolean changeStationPassword(int stationID, String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeStationPassword", true);
          out.write_long(stationID);
          out.write_string(password);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeStationPassword(stationID, password);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The reply is decoded whole by seqStationHelper, and no request arguments are written.
   */
  public station[] getStations() {    InputStream in = null;
      try {
          in = _invoke(_request("getStations", true));
          return seqStationHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getStations();
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Sends four positional fields: two wide strings, name then password, followed by two 32-bit
   * IDs, access then station.
   */
  public boolean addUser(String name, String password, int accessID, int stationID) {
    InputStream in = null;
      try {
          OutputStream out = _request("addUser", true);
          out.write_wstring(name);
          out.write_wstring(password);
          out.write_long(accessID);
          out.write_long(stationID);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return addUser(name, password, accessID, stationID);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * The ID goes first and the password follows as a wide string, the same layout as changePassword
   * for admins.
   */
  public boolean changeUserPassword(int userID, String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("changeUserPassword", true);
          out.write_long(userID);
          out.write_wstring(password);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeUserPassword(userID, password);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Sends only a password as one wide string, with no accompanying name or ID.
   */
  public boolean checkPassword(String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("checkPassword", true);
          out.write_wstring(password);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return checkPassword(password);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Sends three 32-bit longs in the order user, access, station. Swapping any of these writes
   * would silently shift the values the server receives.
   */
  public boolean changeUser(int userID, int accessID, int stationID) {
      InputStream in = null;
      try {
          OutputStream out = _request("changeUser", true);
          out.write_long(userID);
          out.write_long(accessID);
          out.write_long(stationID);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return changeUser(userID, accessID, stationID);
      } finally {
          _releaseReply(in);
      }
  }
  
  public boolean deleteUserByName(String name) {
    InputStream in = null;
      try {
          OutputStream out = _request("deleteUserByName", true);
          out.write_wstring(name);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteUserByName(name);
      } finally {
          _releaseReply(in);
      }
  }
  
  public boolean deleteUserByID(int userID) {
    InputStream in = null;
      try {
          OutputStream out = _request("deleteUserByID", true);
          out.write_long(userID);
          in = _invoke(out);
          return in.read_boolean();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return deleteUserByID(userID);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Returns a single user decoded by userHelper rather than a sequence, and unlike the list
   * getters it sends an argument.
   */
  public user getUserByID(int userID) {
    InputStream in = null;
      try {
          OutputStream out = _request("getUserByID", true);
          out.write_long(userID);
          in = _invoke(out);
          return userHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getUserByID(userID);
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * Decodes the reply as a user sequence through seqUserHelper.
   */
  public user[] getUsers() {  
      InputStream in = null;
      try {
          in = _invoke(_request("getUsers", true));
          return seqUserHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getUsers();
      } finally {
          _releaseReply(in);
      }
  }
  
  
  /**
   * Uses seqUserInfoHelper, so the reply has the userinfo layout rather than the user layout
   * returned by getUsers.
   */
  public userinfo[] getUsersInfo() {    InputStream in = null;
      try {
          in = _invoke(_request("getUsersInfo", true));
          return seqUserInfoHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getUsersInfo();
      } finally {
          _releaseReply(in);
      }
  }
  
  
  /**
   * Sends no filter and reads the reply with seqJournalRecordHelper.
   */
  public journalRecord[] getJournalRecord() {    InputStream in = null;
      try {
          in = _invoke(_request("getJournalRecord", true));
          return seqJournalRecordHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getJournalRecord();
      } finally {
          _releaseReply(in);
      }
  }
  
  /**
   * timeBegin and timeEnd go as 64-bit long longs ahead of the user name. The reply is decoded
   * with the same helper as getJournalRecord, so both calls share one record layout.
   */
  public journalRecord[] getSelectedJournalRecord(long timeBegin, long timeEnd, String userName) {
    InputStream in = null;
      try {
          OutputStream out = _request("getSelectedJournalRecord", true);
          out.write_longlong(timeBegin);
          out.write_longlong(timeEnd);
          out.write_wstring(userName);
          in = _invoke(out);
          return seqJournalRecordHelper.read(in);
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getSelectedJournalRecord(timeBegin, timeEnd, userName);
      } finally {
          _releaseReply(in);
      }
  }

@Override
public String getShortPassword(String password) {
    InputStream in = null;
      try {
          OutputStream out = _request("getShortPassword", true);
          out.write_wstring(password);
          in = _invoke(out);
          // The reply is a wide string, read with read_wstring instead of the read_boolean used by
          // the other scalar results.
          return in.read_wstring();
      } catch (ApplicationException ex) {
          in = ex.getInputStream();
          throw new MARSHAL(ex.getId());
      } catch (RemarshalException ex) {
          return getShortPassword(password);
      } finally {
          _releaseReply(in);
      }
}
  
  // Type-specific CORBA::Object operations
 
  private static String[] ids = { "IDL:NorteTia/IGuiManager:1.0" };

  /**
   * Returns a copy of the single repository ID, so callers cannot change the shared static array
   * that identifies this interface type.
   */
  public String[] _ids() { return ids.clone(); }

  /**
   * Restores the stub from the one UTF string that writeObject wrote. A new ORB is initialised
   * with no arguments or properties, that ORB parses the reference, and the resulting delegate is
   * moved onto this stub so later calls go through it.
   */
  private void readObject(java.io.ObjectInputStream is) throws java.io.IOException {
     String str = is.readUTF(); 
     org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(str); 
     // string_to_object returns a separate object. Only its delegate is kept, because this
     // instance is the one deserialization hands back to the caller.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
     _set_delegate(delegate);
  } 

  private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
     // The reference is stringified by the stub's own ORB, so no ORB is left behind; readObject
     // converts it back with a new one.
     String str = _orb().object_to_string(this);     
     // Exactly one UTF string is written, and readObject reads back exactly one.
     os.writeUTF(str); 
  }
}
