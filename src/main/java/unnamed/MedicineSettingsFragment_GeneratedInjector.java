package unnamed;

/**
 * Marks the fragment component that injects MedicineSettingsFragment (see
 * MedicineSettingsFragment.inject).
 */
public interface MedicineSettingsFragment_GeneratedInjector {
}
