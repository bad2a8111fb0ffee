package unnamed;

/**
 * One of AppOptionsActions's injected collaborators (its constructor null-checks it and keeps it);
 * no member of it is called by the files yet.
 */
public final class MedicationsStore {
}
