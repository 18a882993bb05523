package app.ad.settings

// Field-name annotation read by AnnotationFieldNamingStrategy: the same annotation as NameAlias.
typealias Alternate = NameAlias
