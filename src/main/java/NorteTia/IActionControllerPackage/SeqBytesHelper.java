/*
 * Marshals a byte array as a CORBA sequence: a long length, then that many octets. read allocates
 * the array from the length it reads, so read and write must keep this order.
 */
package NorteTia.IActionControllerPackage;

abstract public class SeqBytesHelper
{

  public static byte[] read (org.omg.CORBA.portable.InputStream istream)
  {
    byte value[] = new byte[istream.read_long ()];
    istream.read_octet_array (value, 0, value.length);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    ostream.write_long (value.length);
    ostream.write_octet_array (value, 0, value.length);
  }

}
