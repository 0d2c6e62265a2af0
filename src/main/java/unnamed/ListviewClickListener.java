package unnamed;

/** Told which row of a list dialog was tapped. */
public interface ListviewClickListener {
    void OnClickListview(int position);
}
