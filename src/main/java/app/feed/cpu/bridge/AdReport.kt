package app.feed.cpu.bridge

/** A feed-list response of MessageApi: the "data" field holds a versioned result with the item list under "res". */
open class AdReport<T> : ApiResponse<VersionedResult<T>>()
