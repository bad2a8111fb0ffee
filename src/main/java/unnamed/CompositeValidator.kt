package unnamed

class CompositeValidator(items: List<ItemKey>) : Validator {

    /** Resulting intersection of allowed items from the input validators. */
    override val allowedItems: MutableList<ItemType>

    /** The validator for each item in the list, or null where the item has none. */
    val validators: List<Validator?> = items.map { item ->
        when (item) {
            is ListItemKey -> ItemValidator(item)
            is PinItemKey -> ItemValidator(item)
            else -> null
        }
    }

    init {
        // Starts from every ItemType and drops any that a validator excludes; null allowedItems
        // means no limit. For example, validators allowing [A, B] and [B, C] leave [B].
        allowedItems = ItemType.entries.toMutableList()
        validators.forEach { validator ->
            ItemType.entries.forEach { itemType ->
                if (validator != null) {
                    val validatorItems = validator.allowedItems
                    if (validatorItems != null && !validatorItems.contains(itemType)) {
                        allowedItems.remove(itemType)
                    }
                }
            }
        }
    }

    override suspend fun validate(controller: ReminderNotificationController) {
        // Runs in list order, skipping items without a validator.
        validators.forEach { it?.validate(controller) }
    }
}
