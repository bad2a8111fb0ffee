package unnamed

/** Stand-ins for the compose calendar's slot scopes that LambdaAdapter kind 1 (its weekday header) receives: the header's scope and its month. */
interface ContentScope
interface ContentOwner
