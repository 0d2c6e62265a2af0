/*
 * Handles clicks on the cleaner screen according to the action code given at construction. Code 0
 * drives the scan-then-clean button. Any other code finishes a clean: it hides the cleaned-memory
 * layout, adds the last cleaned size to the stored running total, resets the cache scanner and
 * shows a dialog with this clean's size and the overall total. Both paths first scroll the
 * fragment's scroll view to its clean section. They then read and change the fragment's fields and
 * views directly, so those views must exist before any click arrives.
 */
package unnamed;

import android.view.View;

public final class CleanerClickListener implements View.OnClickListener {
    public final int action;
    public final CleanerFragment fragment;

    public CleanerClickListener(CleanerFragment parent, int action) {
        this.action = action;
        this.fragment = parent;
    }

    @Override
    public final void onClick(View view) {

        // Which step runs depends on the label's current text and visibility, so the fragment must
        // keep the label in step with its state; when neither condition holds, the click only
        // scrolls.
        switch (action) {
            case 0: {
                AppUtils2.scrollToView(fragment.getContext(), fragment.scrollView, fragment.cleanView);
                if ((fragment.scanLabel.getText().toString().equals(fragment.getStringSafe(R.string.scan)))
                        && (fragment.scanTotalLayout.getVisibility() == View.GONE)) {
                    fragment.startScan();
                } else if ((fragment.scanLabel.getText().toString().equals(fragment.getStringSafe(R.string.clean_junk)))
                        && (fragment.scanLabel.getVisibility() == View.VISIBLE)) {
                    // Scanning is disabled, the pending size is reset and the label gives way to a
                    // spinning icon before the clean work starts on its own thread.
                    fragment.scanEnabled = false;
                    fragment.pendingSize = 0;
                    fragment.scanLabel.setVisibility(View.GONE);
                    fragment.scanIcon.setAnimation(fragment.rotateAnimation);
                    fragment.scanIcon.startAnimation(fragment.rotateAnimation);
                    new Thread(new ScanRunnable(fragment, 3)).start();
                }
            }
            break;
            default: {
                AppUtils2.scrollToView(fragment.getContext(), fragment.scrollView, fragment.cleanView);
                fragment.cleanMemoryLayout.setVisibility(View.INVISIBLE);
                CleanerFragment.addCleanedBytes(fragment.getActivity(), fragment.lastCleanedSize);
                fragment.cacheScanner.reset();
                String scannedSizeFormatted = fragment.getString(R.string.cleaned_memory) + ": " + Hashing.formatSize(fragment.lastCleanedSize);
                PrefStore prefStore = PrefStore.getInstance(fragment.getActivity());
                double cleanedSpace = prefStore.getLong("total_cleaned");
                String cleanedFormatted = fragment.getString(R.string.finish_content) + ": " + Hashing.formatSize(cleanedSpace);
                new InfoDialog(fragment.getActivity(), scannedSizeFormatted, cleanedFormatted)
                        .show();
            }
            break;
        }
    }
}
