package com.zenraria.merchantmatebump.model;

import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;
import com.zenraria.merchantmatebump.model.network.api.ApiHelper;

/** Combines the network API and the local database access. */
public interface DataManager extends ApiHelper, DBHelper {}
