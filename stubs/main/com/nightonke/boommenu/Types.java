// Replacement for the BoomMenu library's Types (not served by any registry): the constants its callers use.
package com.nightonke.boommenu;

public class Types {
    public enum BoomType { HORIZONTAL_THROW_2 }

    public enum ButtonType { CIRCLE }

    public enum PlaceType { SHARE_3_1 }
}
