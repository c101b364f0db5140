/*
 * Combines the administration operations with CORBA object typing for remote references.
 */
package NorteTia;

public interface IGuiManager extends IGuiManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IGuiManager
