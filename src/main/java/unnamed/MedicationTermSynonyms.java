/*
 * Decides whether two medication unit words name the same unit and picks which of the two to keep.
 * The variants table groups singular and plural spellings of tablet, capsule, pill, drop, dose,
 * unit, patch and spray words in many languages into UnitFamily records. The static initializer
 * indexes every spelling to the families that contain it, in table order. matchSynonym normalizes
 * its two inputs, looks both up in that index and uses the first family they share. Both tables
 * are built once, when the class is loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Declared abstract and holding only static members, so it is used through its static fields and
 * methods rather than instantiated.
 */
public abstract class MedicationTermSynonyms {
    /**
     * Order matters. A word may belong to several families: tablet is the singular of five, kapsel
     * of four, and capsule is the singular of one family and the plural of two capsula families.
     * matchSynonym keeps the first shared family in this order. Entries are lowercase to match the
     * Locale.ROOT lowercasing of lookups, and a singular may equal its plural, as with dosis or
     * unità.
     */
    public static final List<UnitFamily> variants = ListBuilder.of(
            newVariants(ListBuilder.single("tablet"), ListBuilder.single("tablets")),
            newVariants(ListBuilder.single("tablette"), ListBuilder.single("tabletten")),
            newVariants(ListBuilder.single("tablette"), ListBuilder.single("tablettes")),
            newVariants(ListBuilder.single("δισκίο"), ListBuilder.single("δισκία")),
            newVariants(ListBuilder.single("tableta"), ListBuilder.single("tabletas")),
            newVariants(ListBuilder.single("comprimido"), ListBuilder.single("comprimidos")),
            newVariants(ListBuilder.single("comprimé"), ListBuilder.single("comprimés")),
            newVariants(ListBuilder.single("pastilla"), ListBuilder.single("pastillas")),
            newVariants(ListBuilder.single("tablete"), ListBuilder.single("tabletes")),
            newVariants(ListBuilder.single("tabletta"), ListBuilder.single("tabletták")),
            newVariants(ListBuilder.single("tabletka"), ListBuilder.of("tabletki", "tabletek")),
            newVariants(ListBuilder.single("tableta"), ListBuilder.single("tablety")),
            newVariants(ListBuilder.of("таблетка", "таблетку"), ListBuilder.of("таблетки", "таблеток")),
            newVariants(ListBuilder.single("таблетці"), ListBuilder.single("таблетки")),
            newVariants(ListBuilder.single("tabletti"), ListBuilder.single("tabletit")),
            newVariants(ListBuilder.single("tablett"), ListBuilder.single("tabletter")),
            newVariants(ListBuilder.single("tablett"), ListBuilder.single("tabletid")),
            newVariants(ListBuilder.single("tafla"), ListBuilder.single("töflur")),
            newVariants(ListBuilder.single("tablet"), ListBuilder.single("tabletten")),
            newVariants(ListBuilder.single("tablet"), ListBuilder.single("tabletter")),
            newVariants(ListBuilder.single("tablet"), ListBuilder.single("tablettene")),
            newVariants(ListBuilder.single("tablet"), ListBuilder.single("tabletler")),
            newVariants(ListBuilder.single("טבליה"), ListBuilder.single("טבליות")),
            newVariants(ListBuilder.single("قرص"), ListBuilder.single("أقراص")),
            newVariants(ListBuilder.single("حبّة"), ListBuilder.single("حبوب")),
            newVariants(ListBuilder.single("மாத்திரை"), ListBuilder.single("மாத்திரைகள்")),

            newVariants(ListBuilder.single("capsule"), ListBuilder.single("capsules")),
            newVariants(ListBuilder.single("капсула"), ListBuilder.single("капсули")),
            newVariants(ListBuilder.single("κάψουλα"), ListBuilder.single("κάψουλες")),
            newVariants(ListBuilder.single("kapsel"), ListBuilder.single("kapslid")),
            newVariants(ListBuilder.single("kapsül"), ListBuilder.single("kapsüller")),
            newVariants(ListBuilder.single("capsula"), ListBuilder.single("capsule")),
            newVariants(ListBuilder.single("pilule"), ListBuilder.single("pilules")),
            newVariants(ListBuilder.single("kapsel"), ListBuilder.single("kapseln")),
            newVariants(ListBuilder.single("cápsula"), ListBuilder.single("cápsulas")),
            newVariants(ListBuilder.single("capsula"), ListBuilder.single("capsule")),
            newVariants(ListBuilder.single("gélule"), ListBuilder.single("gélules")),
            newVariants(ListBuilder.single("kapszula"), ListBuilder.single("kapszulák")),
            newVariants(ListBuilder.single("kapsułka"), ListBuilder.single("kapsułki")),
            newVariants(ListBuilder.single("капсула"), ListBuilder.of("капсулы", "капсул")),
            newVariants(ListBuilder.single("kapsula"), ListBuilder.single("kapsuly")),
            newVariants(ListBuilder.single("kapsel"), ListBuilder.single("kapsler")),
            newVariants(ListBuilder.single("kapsel"), ListBuilder.single("kapslar")),
            newVariants(ListBuilder.single("kapseli"), ListBuilder.single("kapselit")),
            newVariants(ListBuilder.single("kapsulė"), ListBuilder.single("kapsulės")),
            newVariants(ListBuilder.single("קפסולה"), ListBuilder.single("קפסולות")),
            newVariants(ListBuilder.single("كبسولة"), ListBuilder.single("كبسولات")),
            newVariants(ListBuilder.single("காப்ஸ்யூல்"), ListBuilder.single("காப்ஸ்யூல்கள்")),

            newVariants(ListBuilder.single("pill"), ListBuilder.single("pills")),
            newVariants(ListBuilder.single("pille"), ListBuilder.single("pillen")),
            newVariants(ListBuilder.single("píldora"), ListBuilder.single("píldoras")),
            newVariants(ListBuilder.single("pilula"), ListBuilder.single("pilulas")),
            newVariants(ListBuilder.single("pílula"), ListBuilder.single("pílulas")),
            newVariants(ListBuilder.single("pigułka"), ListBuilder.single("pigułki")),
            newVariants(ListBuilder.single("пігулка"), ListBuilder.single("пігулки")),
            newVariants(ListBuilder.single("pille"), ListBuilder.single("piller")),
            newVariants(ListBuilder.single("pilleri"), ListBuilder.single("pillerit")),

            newVariants(ListBuilder.single("drop"), ListBuilder.single("drops")),
            newVariants(ListBuilder.single("goutte"), ListBuilder.single("gouttes")),
            newVariants(ListBuilder.single("gota"), ListBuilder.single("gotas")),
            newVariants(ListBuilder.single("goccia"), ListBuilder.single("gocce")),
            newVariants(ListBuilder.single("druppel"), ListBuilder.single("druppels")),
            newVariants(ListBuilder.single("dråbe"), ListBuilder.single("dråber")),
            newVariants(ListBuilder.single("dråpe"), ListBuilder.single("dråper")),
            newVariants(ListBuilder.single("droppe"), ListBuilder.single("droppar")),
            newVariants(ListBuilder.single("tipa"), ListBuilder.single("tipas")),
            newVariants(ListBuilder.single("kropla"), ListBuilder.single("krople")),
            newVariants(ListBuilder.single("капля"), ListBuilder.of("капли", "капель")),
            newVariants(ListBuilder.single("крапля"), ListBuilder.single("краплі")),
            newVariants(ListBuilder.single("kapka"), ListBuilder.single("kapky")),
            newVariants(ListBuilder.single("damla"), ListBuilder.single("damlalar")),
            newVariants(ListBuilder.single("טיפה"), ListBuilder.single("טיפות")),
            newVariants(ListBuilder.single("قطرة"), ListBuilder.single("قطرات")),
            newVariants(ListBuilder.single("துளி"), ListBuilder.single("துளிகள்")),

            newVariants(ListBuilder.single("dose"), ListBuilder.single("doses")),
            newVariants(ListBuilder.single("dosis"), ListBuilder.single("dosissen")),
            newVariants(ListBuilder.single("dosis"), ListBuilder.single("dosis")),
            newVariants(ListBuilder.single("dávka"), ListBuilder.single("dávky")),
            newVariants(ListBuilder.single("doza"), ListBuilder.single("doze")),
            newVariants(ListBuilder.single("доза"), ListBuilder.of("дозы", "доз")),
            newVariants(ListBuilder.single("доза"), ListBuilder.single("дозы")),
            newVariants(ListBuilder.single("dos"), ListBuilder.single("doser")),
            newVariants(ListBuilder.single("annos"), ListBuilder.single("annokset")),
            newVariants(ListBuilder.single("skammtur"), ListBuilder.single("skammtar")),
            newVariants(ListBuilder.single("dosage"), ListBuilder.single("dosages")),
            newVariants(ListBuilder.single("جرعة"), ListBuilder.single("جرعات")),
            newVariants(ListBuilder.single("מנה"), ListBuilder.single("מנות")),
            newVariants(ListBuilder.single("டோஸ்"), ListBuilder.single("டோஸ்கள்")),

            newVariants(ListBuilder.single("unit"), ListBuilder.single("units")),
            newVariants(ListBuilder.single("einheit"), ListBuilder.single("einheiten")),
            newVariants(ListBuilder.single("unité"), ListBuilder.single("unités")),
            newVariants(ListBuilder.single("unidad"), ListBuilder.single("unidades")),
            newVariants(ListBuilder.single("unità"), ListBuilder.single("unità")),
            newVariants(ListBuilder.single("unidade"), ListBuilder.single("unidades")),
            newVariants(ListBuilder.single("eenheid"), ListBuilder.single("eenheden")),
            newVariants(ListBuilder.single("enhet"), ListBuilder.single("enheter")),
            newVariants(ListBuilder.single("yksikkö"), ListBuilder.single("yksiköt")),
            newVariants(ListBuilder.single("jednotka"), ListBuilder.single("jednotky")),
            newVariants(ListBuilder.single("jednostka"), ListBuilder.single("jednostki")),
            newVariants(ListBuilder.single("единица"), ListBuilder.single("единицы")),
            newVariants(ListBuilder.single("одиниця"), ListBuilder.single("одиниці")),
            newVariants(ListBuilder.single("ühik"), ListBuilder.single("ühikud")),
            newVariants(ListBuilder.single("birim"), ListBuilder.single("birimler")),
            newVariants(ListBuilder.single("eining"), ListBuilder.single("einingar")),
            newVariants(ListBuilder.single("יחידה"), ListBuilder.single("יחידות")),
            newVariants(ListBuilder.single("وحدة"), ListBuilder.single("وحدات")),
            newVariants(ListBuilder.single("அலகு"), ListBuilder.single("அலகுகள்")),

            newVariants(ListBuilder.single("patch"), ListBuilder.single("patches")),
            newVariants(ListBuilder.single("parche"), ListBuilder.single("parches")),
            newVariants(ListBuilder.single("cerotto"), ListBuilder.single("cerotti")),
            newVariants(ListBuilder.single("plåster"), ListBuilder.single("plåster")),
            newVariants(ListBuilder.single("plasture"), ListBuilder.single("plasturi")),
            newVariants(ListBuilder.single("пластир"), ListBuilder.single("пластирі")),
            newVariants(ListBuilder.single("пластир"), ListBuilder.single("пластири")),

            newVariants(ListBuilder.single("spray"), ListBuilder.single("sprays")),
            newVariants(ListBuilder.single("sprühstoß"), ListBuilder.single("sprühstöße")),
            newVariants(ListBuilder.single("pulverización"), ListBuilder.single("pulverizaciones")),
            newVariants(ListBuilder.single("spruzzo"), ListBuilder.single("spruzzi")),
            newVariants(ListBuilder.single("sprayuri"), ListBuilder.single("spray-uri")),
            newVariants(ListBuilder.single("puff"), ListBuilder.single("puffs")),
            newVariants(ListBuilder.single("huff"), ListBuilder.single("hübe"))
    );

    // Maps every singular and plural form to the families that contain it.
    public static final LinkedHashMap<String, List<UnitFamily>> variantsByWord;

    static {
        // Collects one (word, family) pair per distinct spelling of each family, in table order,
        // so the per-word family lists built below follow that order too.
        List<IndexedWord> indexedWord = new ArrayList<>();

        for (UnitFamily unitFamily : variants) {
            Set<String> words = unitFamily.singulars;
            Set<String> plurals = unitFamily.plurals;

            // Sized from the combined singular and plural count; plurals is a Set, so the
            // Collection branch is the one taken.
            LinkedHashSet<String> wordSet = new LinkedHashSet<>(HashSizing.capacity(plurals instanceof Collection ? words.size() + ((Collection<?>) plurals).size() : words.size() << 1));

            // The LinkedHashSet drops a spelling that is both singular and plural, so a family
            // like dosis/dosis contributes one pair, not two.
            wordSet.addAll(words);
            CollectionUtils.addAll(wordSet, plurals);

            Collection<IndexedWord> wordEntries = new ArrayList<>(IterableSizes.sizeOrDefault(wordSet, 10));
            for (String word : wordSet) {
                wordEntries.add(new IndexedWord(word, unitFamily));
            }

            CollectionUtils.addAll(indexedWord, wordEntries);
        }

        // Groups the pairs by word. Each key maps to every family containing it, in table order,
        // so tablet maps to five families and tablets to one.
        LinkedHashMap<String, List<UnitFamily>> map = new LinkedHashMap<>();

        for (Object ele : indexedWord) {
            IndexedWord index = (IndexedWord) ele;

            String word = (String) index.word;
            // The first sight of a word creates its list, and later families containing the same
            // word append to it.
            List<UnitFamily> family = map.get(word);
            if (family == null) {
                family = new ArrayList<>();
                map.put(word, family);
            }
            // A word listed in two families with identical contents, such as the repeated
            // capsula/capsule entry, gets both family objects in its list.
            family.add((UnitFamily) index.family);
        }

        // Assigned only after the whole map is built.
        variantsByWord = map;
    }

    // Returns the plural form when both words belong to the same unit family.
    public static String matchSynonym(String one, String two) {
        // Each argument is dereferenced first, so a null input fails at once with
        // NullPointerException.
        one.getClass();
        two.getClass();

        // Surrounding whitespace is removed, but the trimmed strings keep their case because those
        // are what a family match returns.
        String trimmedOne = StringUtils.trim(one).toString();
        String trimmedTwo = StringUtils.trim(two).toString();

        // Locale.ROOT keeps the lowercasing independent of the device locale, so locale-specific
        // rules such as Turkish dotless i do not change which keys are looked up.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lower1 = trimmedOne.toLowerCase(locale);
        lower1.getClass();

        locale.getClass();
        String lower2 = trimmedTwo.toLowerCase(locale);
        lower2.getClass();

        // Words equal after trimming and lowercasing match even when neither is in the table, and
        // the lowercased form is returned: (" Foo", "foo") gives "foo", while family matches below
        // return original case.
        if (lower1.equals(lower2)) {
            return lower1;
        }

        // A first word absent from the index ends the search with null before the second word is
        // ever looked up.
        List<UnitFamily> l1 = variantsByWord.get(lower1);
        if (l1 == null) {
            return null;
        }

        UnitFamily commonFamily = null;
        boolean match = false;

        // Tries the first word's families in table order and keeps the first one that the second
        // word's list also holds. For tablet and tabletten, tablet's first family tablet/tablets
        // is not in tabletten's list, but its second, tablet/tabletten, is, so that one is chosen.
        for (UnitFamily unitFamily : l1) {
            // The second word's list is fetched on every pass. A missing word becomes an empty
            // list, contains is false for every family, and the method ends with null.
            List<UnitFamily> l2 = variantsByWord.get(lower2);
            if (l2 == null) {
                l2 = EmptyLists.empty;
            }

            match = l2.contains(unitFamily);
            if (match) {
                commonFamily = unitFamily;
                break;
            }
        }

        if (commonFamily != null) {
            Set<String> commonUnitPlurals = commonFamily.plurals;
            // If the first word is a plural of the shared family, its trimmed original is
            // returned: ("Tablets", "tablet") gives "Tablets".
            if (commonUnitPlurals.contains(lower1)) {
                return trimmedOne;
            }

            if (commonUnitPlurals.contains(lower2)) {
            }

            // Otherwise the trimmed second word is returned whatever its form. ("tablet",
            // "tabletten") gives "tabletten", and ("таблетка", "таблетку"), two singulars of one
            // family, gives "таблетку".
            return trimmedTwo;
        }

        // Both words are known but share no family, as with tablet and capsule.
        return null;
    }

    /**
     * Wraps both spelling lists as sets for UnitFamily; the static initializer reads these sets to
     * build the index, and matchSynonym checks the plurals.
     */
    public static UnitFamily newVariants(List<String> singulars, List<String> plurals) {
        return new UnitFamily(SetUtils.toSet(singulars), SetUtils.toSet(plurals));
    }
}
