package unnamed;

import java.util.ArrayList;

/** The central directory of a zip file: one header per entry. */
public final class CentralDirectory {
    public ArrayList fileHeaders = new ArrayList();
}
