/*
 * Three states a list item can take: NONE, ADDING and REMOVING.
 */
package unnamed;

public enum ListItemState {
    NONE, ADDING, REMOVING
}
