/*
 * Combines the access-check operations with CORBA object typing, so a remote reference can be held
 * as one type.
 */
package NorteTia;

public interface IActionController extends IActionControllerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IActionController
