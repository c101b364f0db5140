/*
 * Carries an IGuiManager reference as an out or inout parameter, reading, writing and typing it
 * through IGuiManagerHelper; value starts as null.
 */
package NorteTia;

public final class IGuiManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public NorteTia.IGuiManager value = null;

  public IGuiManagerHolder ()
  {
  }

  public IGuiManagerHolder (NorteTia.IGuiManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NorteTia.IGuiManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NorteTia.IGuiManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NorteTia.IGuiManagerHelper.type ();
  }

}
