/*
 * Fills a Room insert statement from an AnalyzeQR or CreateQR entity. createQuery and bind both
 * switch on the same variant field, so one adapter instance always writes to one table. bind puts
 * the timestamp, the result and the type's stored name in parameters 1 to 3. For CreateQR it also
 * binds the color and the template name as parameters 4 and 5. Enum values become fixed strings
 * chosen by ordinal, so reordering BarcodeType or QrTemplate changes what gets stored.
 */
package app.cache.qr;

import androidx.sqlite.db.SupportSQLiteStatement;

import candy.qr.scan.scanner.create.creator.model.AnalyzeQR;
import candy.qr.scan.scanner.create.creator.model.CreateQR;
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase;

import androidx.room.EntityInsertionAdapter;

import barcode.BarcodeType;
import barcode.QrTemplate;

/**
 * Writes one QR row with INSERT OR REPLACE. variant 0 targets AnalyzeQR; every other value targets
 * CreateQR. The query and bind must agree on the variant and on column order.
 */
public final class QrInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once in the constructor and never changed; both createQuery and bind read it, which
     * keeps the SQL and the bound values matched.
     */
    public final int variant;
    /**
     * Held as Object and cast in bind to QrRecordDao for variant 0 or to CreateQrDao otherwise; a
     * dao of the other type makes bind throw ClassCastException.
     */
    public final Object dao;

    public QrInsertAdapter(Object dao, CandyDatabase candyDatabase, int i) {
        super(candyDatabase);
        this.variant = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO `AnalyzeQR` (`timestamp`,`result`,`type`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `CreateQR` (`timestamp`,`result`,`type`,`color`,`template`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Parameter indexes are 1-based and follow the column order written in createQuery.
        switch (variant) {
            case 0:
                // The entity must match the variant; an object of the other class fails this cast.
                AnalyzeQR analyzeQR = (AnalyzeQR) obj;
                statement.bindLong(1, analyzeQR.getTimestamp());
                // A null result is bound explicitly as SQL NULL; a non-null result is bound as
                // text.
                if (analyzeQR.getResult() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, analyzeQR.getResult());
                }
                BarcodeType type = analyzeQR.getType();
                ((QrRecordDao) this.dao).getClass();
                // A null type throws NullPointerException here, before parameter 3 is bound.
                int ordinal = type.ordinal();
                // Nested conditionals map the ordinal to a name: 0 gives Text, 1 gives URL, 9
                // gives Instagram and 15 gives Likee; any ordinal of 16 or more leaves name null.
                String name = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? ordinal != 6 ? ordinal != 7 ? ordinal != 8 ? ordinal != 9 ? ordinal != 10 ? ordinal != 11 ? ordinal != 12 ? ordinal != 13 ? ordinal != 14 ? ordinal != 15 ? null : "Likee" : "Twitch" : "Pinterest" : "Reddit" : "TikTok" : "Twitter" : "Instagram" : "Facebook" : "Address" : "WIFI" : "Contact" : "Phone" : "SMS" : "Email" : "URL" : "Text";
                if (name != null) {
                    statement.bindString(3, name);
                    return;
                }
                // Reached only for ordinals past 15; the exception propagates out of bind after
                // parameters 1 and 2 have already been bound.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
            default:
                // Every non-zero variant lands here, so it expects a CreateQR entity.
                CreateQR createQR = (CreateQR) obj;
                statement.bindLong(1, createQR.getTimestamp());
                if (createQR.getResult() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createQR.getResult());
                }
                BarcodeType type2 = createQR.getType();
                ((CreateQrDao) this.dao).getClass();
                int ordinal2 = type2.ordinal();
                // Same ordinal-to-name mapping as the AnalyzeQR branch; keep both copies in step
                // so the two tables store types the same way.
                String name2 = ordinal2 != 0 ? ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 3 ? ordinal2 != 4 ? ordinal2 != 5 ? ordinal2 != 6 ? ordinal2 != 7 ? ordinal2 != 8 ? ordinal2 != 9 ? ordinal2 != 10 ? ordinal2 != 11 ? ordinal2 != 12 ? ordinal2 != 13 ? ordinal2 != 14 ? ordinal2 != 15 ? null : "Likee" : "Twitch" : "Pinterest" : "Reddit" : "TikTok" : "Twitter" : "Instagram" : "Facebook" : "Address" : "WIFI" : "Contact" : "Phone" : "SMS" : "Email" : "URL" : "Text";
                if (name2 != null) {
                    statement.bindString(3, name2);
                    // The color is stored in an integer column through bindLong.
                    statement.bindLong(4, createQR.getColor());
                    // A null template stores NULL in parameter 5 and returns before the name
                    // switch runs.
                    if (createQR.getTemplate() == null) {
                        statement.bindNull(5);
                        return;
                    }
                    QrTemplate template = createQR.getTemplate();
                    // name2 is reused for the template name. Ordinal n maps to "Template" plus
                    // n+1: ordinal 0 gives Template1 and ordinal 17 gives Template18. Ordinal 18
                    // or more throws.
                    switch (template.ordinal()) {
                        case 0:
                            name2 = "Template1";
                            break;
                        case 1:
                            name2 = "Template2";
                            break;
                        case 2:
                            name2 = "Template3";
                            break;
                        case 3:
                            name2 = "Template4";
                            break;
                        case 4:
                            name2 = "Template5";
                            break;
                        case 5:
                            name2 = "Template6";
                            break;
                        case 6:
                            name2 = "Template7";
                            break;
                        case 7:
                            name2 = "Template8";
                            break;
                        case 8:
                            name2 = "Template9";
                            break;
                        case 9:
                            name2 = "Template10";
                            break;
                        case 10:
                            name2 = "Template11";
                            break;
                        case 11:
                            name2 = "Template12";
                            break;
                        case 12:
                            name2 = "Template13";
                            break;
                        case 13:
                            name2 = "Template14";
                            break;
                        case 14:
                            name2 = "Template15";
                            break;
                        case 15:
                            name2 = "Template16";
                            break;
                        case 16:
                            name2 = "Template17";
                            break;
                        case 17:
                            name2 = "Template18";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + template);
                    }
                    statement.bindString(5, name2);
                    return;
                }
                // Reached when the type ordinal is past 15; only parameters 1 and 2 have been
                // bound at that point.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type2);
        }
    }
}
