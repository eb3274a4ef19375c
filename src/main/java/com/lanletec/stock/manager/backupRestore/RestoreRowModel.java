package com.lanletec.stock.manager.backupRestore;

/**
 * One backup offered for restore. The backup and restore code gives it its details.
 */
public class RestoreRowModel {
}
