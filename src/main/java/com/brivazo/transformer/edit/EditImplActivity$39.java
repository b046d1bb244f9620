/*
 * Maps each EditImplActivity.State constant to a small case number, from CROP as 1 through
 * REMOVEPOX as 10, so code can branch on a state by indexing this array with its ordinal.
 */
package com.brivazo.transformer.edit;

// ordinal lookup table used when switching over EditImplActivity$State
class EditImplActivity$39 {
    /**
     * Sized to the number of State constants; slots not assigned below stay 0, distinct from every
     * number assigned here.
     */
    static final int[] $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State = new int[EditImplActivity.State.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from State at run time throws
        // NoSuchFieldError, which is ignored, leaving that slot 0 and the other states still
        // mapped.
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.CROP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The stored number does not follow ordinal order: VIRTUAL gets 3 wherever its ordinal
            // falls.
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.VIRTUAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.MEIFU.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.PAINT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.STICKER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.BIGEYE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.THINFACE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.POSTER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$brivazo$transformer$edit$EditImplActivity$State[EditImplActivity.State.REMOVEPOX.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
