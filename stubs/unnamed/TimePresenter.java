package unnamed;

/** Stand-in for material's package-private TimePickerPresenter (the clock or the text-input mode). */
public interface TimePresenter {
}
