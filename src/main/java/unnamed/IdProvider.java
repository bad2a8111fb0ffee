package unnamed;

/** An overview item by its reminder (ActionHandler mode 16 opens the medicine of items that are no processed event). */
public interface IdProvider {
    int getReminderId();
}
