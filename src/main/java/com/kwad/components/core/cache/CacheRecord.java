/*
 * Contract for anything that can be written as a database row.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface CacheRecord {
    ContentValues toContentValues();
}
