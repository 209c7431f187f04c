// Part of the Amap stand-ins (not Amap's code): the named places their answers are computed from, read from
// stubs/amap/places.tsv (relative to the repository root; -Damap.places=FILE reads another).
package amap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class Gazetteer {

    /** One row: a named place with its address parts and position. */
    static final class Place {
        final String name, province, city, district, township, street, number;
        final double latitude, longitude;

        private Place(String[] f) {
            name = f[0];
            province = f[1];
            city = f[2];
            district = f[3];
            township = f[4];
            street = f[5];
            number = f[6];
            latitude = Double.parseDouble(f[7]);
            longitude = Double.parseDouble(f[8]);
        }

        /** Province, city (not repeated for a city-province such as Beijing) and district. */
        String area() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        /** Metres from the point to the place. */
        float distanceFrom(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }
    }

    private static String loadedFrom;
    private static List<Place> places;

    private Gazetteer() {
    }

    static synchronized List<Place> places() {
        String file = System.getProperty("amap.places", "stubs/amap/places.tsv");
        if (!file.equals(loadedFrom)) {
            List<Place> read = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        read.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Amap stand-in: can't read the gazetteer " + file, e);
            }
            places = read;
            loadedFrom = file;
        }
        return places;
    }

    static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : places()) {
            if (best == null || p.distanceFrom(lat, lng) < best.distanceFrom(lat, lng)) {
                best = p;
            }
        }
        return best;
    }
}
