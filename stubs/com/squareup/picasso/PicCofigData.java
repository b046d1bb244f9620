// Stand-in for the app framework's image rule (com.squareup.picasso.PicCofigData), one entry of the
// welcome config's "imageRules": for images up to `size`, the format and quality to ask for on a
// mobile network (wwan) and on wifi. Gson fills the fields from the JSON keys.
package com.squareup.picasso;

public class PicCofigData {

    public int size;
    public NetRule wwan;
    public NetRule wifi;

    public static class NetRule {
        public String extention;
        public int quality;
    }
}
