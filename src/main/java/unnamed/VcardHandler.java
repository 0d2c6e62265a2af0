package unnamed;

import java.util.Map;

/**
 * Receives what a vCard parser reads: each card between onEntryStart and onEntryEnd, with its
 * properties. Values come as the raw text of the line; params hold the property's parameters by
 * upper-case name (a bare 2.1 type such as QUOTED-PRINTABLE maps to the empty string).
 */
public interface VcardHandler {
    void onEntryStart();

    void onProperty(String name, Map params, String value);

    void onEntryEnd();
}
