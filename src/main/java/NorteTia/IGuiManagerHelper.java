/*
 * Converts between the IGuiManager interface and its CORBA forms. It packs references into and out
 * of Any values and streams, supplies the interface TypeCode and repository id, and turns generic
 * object references into typed _IGuiManagerStub proxies. read and the Holder class go through
 * narrow or write, so the repository id in _id is the single key for type checks.
 */
package NorteTia;

abstract public class IGuiManagerHelper
{
  private static String  _id = "IDL:NorteTia/IGuiManager:1.0";

  public static void insert (org.omg.CORBA.Any a, NorteTia.IGuiManager that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static NorteTia.IGuiManager extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The TypeCode is created lazily on first use and then cached; synchronized makes concurrent
   * callers share one instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (NorteTia.IGuiManagerHelper.id (), "IGuiManager");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static NorteTia.IGuiManager read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_IGuiManagerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManager value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static NorteTia.IGuiManager narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof NorteTia.IGuiManager)
      return (NorteTia.IGuiManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _IGuiManagerStub stub = new _IGuiManagerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so a wrong type shows up only when an operation
   * is invoked.
   */
  public static NorteTia.IGuiManager unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof NorteTia.IGuiManager)
      return (NorteTia.IGuiManager)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _IGuiManagerStub stub = new _IGuiManagerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
