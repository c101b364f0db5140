/*
 * Server-side skeleton for IGuiManager: a servant subclass implements IGuiManagerOperations, and
 * the ORB calls _invoke for each incoming request. _invoke turns the operation name into an index
 * through the static _methods table, reads the arguments from the request stream in declaration
 * order, and calls the matching operation on this servant. It then writes the result into a reply
 * stream from the response handler. Each case must read arguments in the layout the client stub
 * writes, and _all_interfaces supplies the repository id the ORB uses for type queries.
 */
package NorteTia;

public abstract class IGuiManagerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IGuiManagerOperations
{

  /**
   * Built once when the class loads and only read afterwards. An operation needs both an entry
   * here and a case with the same index in _invoke; otherwise its requests fail with BAD_OPERATION
   * or reach the wrong code.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("addAdmin", new java.lang.Integer (0));
    _methods.put ("changePassword", new java.lang.Integer (1));
    _methods.put ("checkAdmin", new java.lang.Integer (2));
    _methods.put ("deleteAdminByName", new java.lang.Integer (3));
    _methods.put ("deleteAdminByID", new java.lang.Integer (4));
    _methods.put ("getAdmins", new java.lang.Integer (5));
    _methods.put ("addAccess", new java.lang.Integer (6));
    _methods.put ("deleteAccessByName", new java.lang.Integer (7));
    _methods.put ("deleteAccessByID", new java.lang.Integer (8));
    _methods.put ("changeAccess", new java.lang.Integer (9));
    _methods.put ("getAccess", new java.lang.Integer (10));
    _methods.put ("addStation", new java.lang.Integer (11));
    _methods.put ("deleteStationByName", new java.lang.Integer (12));
    _methods.put ("deleteStationByID", new java.lang.Integer (13));
    _methods.put ("changeStation", new java.lang.Integer (14));
    _methods.put ("changeStationName", new java.lang.Integer (15));
    _methods.put ("changeStationIP", new java.lang.Integer (16));
    _methods.put ("changeStationPort", new java.lang.Integer (17));
    _methods.put ("changeStationPassword", new java.lang.Integer (18));
    _methods.put ("getStations", new java.lang.Integer (19));
    _methods.put ("addUser", new java.lang.Integer (20));
    _methods.put ("changeUserPassword", new java.lang.Integer (21));
    _methods.put ("checkPassword", new java.lang.Integer (22));
    _methods.put ("changeUser", new java.lang.Integer (23));
    _methods.put ("deleteUserByName", new java.lang.Integer (24));
    _methods.put ("deleteUserByID", new java.lang.Integer (25));
    _methods.put ("getUserByID", new java.lang.Integer (26));
    _methods.put ("getUsers", new java.lang.Integer (27));
    _methods.put ("getUsersInfo", new java.lang.Integer (28));
    _methods.put ("getJournalRecord", new java.lang.Integer (29));
    _methods.put ("getSelectedJournalRecord", new java.lang.Integer (30));
    _methods.put ("getShortPassword", new java.lang.Integer (31));
  }
  /**
   * Returns a typed reference to this servant from its current POA context;
   * IGuiManagerHelper.narrow turns the generic reference into a stub.
   */
  public IGuiManager _this()
  {
    return IGuiManagerHelper.narrow(super._this_object());
  }

  /**
   * This variant obtains the reference through the given ORB rather than through the current
   * request context.
   */
  public IGuiManager _this(org.omg.CORBA.ORB orb)
  {
    return IGuiManagerHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // For example, a request for getUsers maps to 27, while a name that is not in the table yields
    // null.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // operation names may also arrive with a leading underscore
    if (__method == null && $method.charAt (0) == '_')
      __method = (java.lang.Integer)_methods.get ($method.substring (1));
    // A name that is still unknown after stripping one underscore is reported to the caller as
    // BAD_OPERATION.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    // Java evaluates call arguments left to right, so the nested in.read calls consume the request
    // stream in the order the stub wrote the parameters. Swapping two reads of the same type would
    // silently mix up their values.
    switch (__method.intValue ())
    {

       case 0:  // addAdmin
         {
           /*Reads the arguments as _IGuiManagerStub writes them, calls the servant and writes its result into the reply*/
           boolean $result = this.addAdmin (in.read_wstring (), in.read_wstring ());
           // The reply is created only after the operation returns. An exception thrown by the
           // servant therefore leaves no half-written reply and propagates to the ORB instead.
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 1:  // changePassword
         {
           // An IDL long arrives as a 32-bit Java int and comes first here, followed by a wide
           // string read with read_wstring.
           boolean $result = this.changePassword (in.read_long (), in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 2:  // checkAdmin
         {
           boolean $result = this.checkAdmin (in.read_wstring (), in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 3:  // deleteAdminByName
         {
           boolean $result = this.deleteAdminByName (in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 4:  // deleteAdminByID
         {
           boolean $result = this.deleteAdminByID (in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 5:  // getAdmins
         {
           // Sequence results are written by their own seq helper, which the client must read back
           // with the same helper.
           NorteTia.IGuiManagerPackage.admin[] $result = this.getAdmins ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqAdminHelper.write (out, $result);
           break;
         }

       case 6:  // addAccess
         {
           // The second argument is an IDL long long, read as a 64-bit Java long, unlike the
           // 32-bit ints elsewhere.
           boolean $result = this.addAccess (in.read_wstring (), in.read_longlong ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 7:  // deleteAccessByName
         {
           boolean $result = this.deleteAccessByName (in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 8:  // deleteAccessByID
         {
           boolean $result = this.deleteAccessByID (in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 9:  // changeAccess
         {
           boolean $result = this.changeAccess (in.read_long (), in.read_longlong ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 10:  // getAccess
         {
           NorteTia.IGuiManagerPackage.access[] $result = this.getAccess ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqAccessHelper.write (out, $result);
           break;
         }

       case 11:  // addStation
         {
           // This case mixes string kinds: the first argument is a wide string and the last a
           // narrow one read with read_string. The client must use write_wstring and write_string
           // in the same positions.
           boolean $result = this.addStation (in.read_wstring (), in.read_long (), in.read_long (), in.read_string ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 12:  // deleteStationByName
         {
           boolean $result = this.deleteStationByName (in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 13:  // deleteStationByID
         {
           boolean $result = this.deleteStationByID (in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 14:  // changeStation
         {
           // Takes five arguments in the order int, wide string, int, int, narrow string. Adding
           // or reordering a parameter means changing this line and the stub together.
           boolean $result = this.changeStation (in.read_long (), in.read_wstring (), in.read_long (), in.read_long (), in.read_string ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 15:  // changeStationName
         {
           boolean $result = this.changeStationName (in.read_long (), in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 16:  // changeStationIP
         {
           // Both arguments are 32-bit ints, so the second value travels as a number rather than
           // as text.
           boolean $result = this.changeStationIP (in.read_long (), in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 17:  // changeStationPort
         {
           boolean $result = this.changeStationPort (in.read_long (), in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 18:  // changeStationPassword
         {
           // This operation takes a narrow string, like the last argument of addStation and
           // changeStation, while changePassword and changeUserPassword read a wide string.
           boolean $result = this.changeStationPassword (in.read_long (), in.read_string ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 19:  // getStations
         {
           NorteTia.IGuiManagerPackage.station[] $result = this.getStations ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqStationHelper.write (out, $result);
           break;
         }

       case 20:  // addUser
         {
           boolean $result = this.addUser (in.read_wstring (), in.read_wstring (), in.read_long (), in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 21:  // changeUserPassword
         {
           boolean $result = this.changeUserPassword (in.read_long (), in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 22:  // checkPassword
         {
           boolean $result = this.checkPassword (in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 23:  // changeUser
         {
           // Reads three ints; nothing here checks their ranges, so any validation is left to the
           // servant's implementation.
           boolean $result = this.changeUser (in.read_long (), in.read_long (), in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 24:  // deleteUserByName
         {
           boolean $result = this.deleteUserByName (in.read_wstring ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 25:  // deleteUserByID
         {
           boolean $result = this.deleteUserByID (in.read_long ());
           out = $rh.createReply();
           out.write_boolean ($result);
           break;
         }

       case 26:  // getUserByID
         {
           // A single struct result goes through userHelper rather than through a sequence helper.
           NorteTia.IGuiManagerPackage.user $result = this.getUserByID (in.read_long ());
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.userHelper.write (out, $result);
           break;
         }

       case 27:  // getUsers
         {
           NorteTia.IGuiManagerPackage.user[] $result = this.getUsers ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqUserHelper.write (out, $result);
           break;
         }

       case 28:  // getUsersInfo
         {
           NorteTia.IGuiManagerPackage.userinfo[] $result = this.getUsersInfo ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqUserInfoHelper.write (out, $result);
           break;
         }

       case 29:  // getJournalRecord
         {
           NorteTia.IGuiManagerPackage.journalRecord[] $result = this.getJournalRecord ();
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqJournalRecordHelper.write (out, $result);
           break;
         }

       case 30:  // getSelectedJournalRecord
         {
           // Two 64-bit values are read before the wide string, matching the parameter order of
           // getSelectedJournalRecord.
           NorteTia.IGuiManagerPackage.journalRecord[] $result = this.getSelectedJournalRecord (in.read_longlong (), in.read_longlong (), in.read_wstring ());
           out = $rh.createReply();
           NorteTia.IGuiManagerPackage.seqJournalRecordHelper.write (out, $result);
           break;
         }

       case 31:  // getShortPassword
         {
           String $result = this.getShortPassword (in.read_wstring ());
           out = $rh.createReply();
           // This is the only operation whose reply is a wide string rather than a boolean or
           // structured data.
           out.write_wstring ($result);
           break;
         }

       // A name found in _methods never reaches this branch, since every stored index from 0 to 31
       // has a case; it covers a table entry that has no case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    // out is non-null on every path that reaches here, because each case assigns it before
    // breaking.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  static final String[] _ob_ids_ = {
    "IDL:NorteTia/IGuiManager:1.0"};

  /**
   * Ignores the POA and object id and always reports the single IGuiManager repository id, the
   * same string as IGuiManagerHelper.id().
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

} // class IGuiManagerPOA
