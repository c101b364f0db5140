package NorteTia;

/**
 * Modal prompt for a new access rule's name. Callers read isOk and getAccessName() after
 * setVisible(true) returns.
 */
public class inputAccessName extends inputip {

    public inputAccessName(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Новый уровень доступа", "Название уровня доступа:");
    }

    public String getAccessName() {
        return getIP();
    }
}
