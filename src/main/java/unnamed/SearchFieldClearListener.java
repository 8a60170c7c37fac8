/*
 * Click handler for a search bar's clear control: it empties the controller's search field and
 * then tells the controller that the search was cleared.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class SearchFieldClearListener implements View.OnClickListener {
    public final SearchBarController host;

    public SearchFieldClearListener(SearchBarController host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SearchBarController host = this.host;
        EditText field = host.searchField;
        // Without a field, nothing is cleared and onSearchCleared is not called.
        if (field == null) {
            return;
        }
        Editable text = field.getText();
        if (text != null) {
            text.clear();
        }
        host.onSearchCleared();
    }
}
