/*
 * Callback through which the adapter reports the list a user tapped.
 */
package app.lists;

import de.oblazo.strichliste.models.ListModel;

public interface ListClickListener {

    void onListSelected(final ListModel listModel);

}
