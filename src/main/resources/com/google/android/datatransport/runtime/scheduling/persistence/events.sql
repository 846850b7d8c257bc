CREATE TABLE IF NOT EXISTS events (
    _id INTEGER PRIMARY KEY,
    backend_name TEXT NOT NULL,
    priority INTEGER NOT NULL,
    extras TEXT NOT NULL DEFAULT '',
    payload BLOB NOT NULL
);
CREATE TABLE IF NOT EXISTS event_metadata (
    _id INTEGER PRIMARY KEY,
    event_id INTEGER NOT NULL REFERENCES events (_id) ON DELETE CASCADE,
    name TEXT NOT NULL,
    value TEXT NOT NULL
);
CREATE TABLE IF NOT EXISTS log_event_dropped (
    log_source TEXT NOT NULL,
    reason INTEGER NOT NULL,
    events_dropped_count INTEGER NOT NULL,
    PRIMARY KEY (log_source, reason)
);
