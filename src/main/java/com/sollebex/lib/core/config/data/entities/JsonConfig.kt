package com.sollebex.lib.core.config.data.entities

/**
 * The banner library's configuration as loaded from its config JSON: the meta items, in the order
 * the file lists them.
 */
class JsonConfig : ArrayList<JsonMetaItem>()
