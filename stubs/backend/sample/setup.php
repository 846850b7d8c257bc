{"adNetwork": "ADMOB"}
