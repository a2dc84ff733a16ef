/*
 * Holds a fixed JSON text that lists poster variants, as one compile-time String constant. The
 * text is a single object whose "data" key holds an array, and each element has a "type" string,
 * an "aspect_ratio" string and an integer "size". Every "type" value in the array is one of the
 * eight strings that PosterType binds through @SerializedName. Entries are grouped by type, and
 * the groups follow the order in which the PosterType constants are declared, from Article through
 * Picture.
 */
package ru.galbevo.api.models.poster

/**
 * Within each type, rows are sorted by aspect_ratio compared as text, then by size ascending. So
 * "10x10" comes before "10x4", because '1' sorts before '4' at the fourth character, and Serial's
 * "10x5" rows run 550, 700, 1000, 1250. A type may list the same aspect_ratio several times with
 * different sizes, but never the same pair twice, so a lookup by type and ratio alone can match
 * several rows. Each aspect_ratio is AxB text with 10 on at least one side. Being const, the
 * literal is inlined into callers, so they must be recompiled after an edit.
 */
const val POSTER_JSON: String = "{\n" +
                "  \"data\": [\n" +
                "    {\n" +
                "      \"type\": \"Article\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 300\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Article\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Article\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 1000\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Article\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 700\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Selection\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1050\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Selection\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Selection\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 500\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Selection\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x4\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 550\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 700\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1000\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 350\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 900\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1050\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"5x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"6x10\",\n" +
                "      \"size\": 800\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 150\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 236\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 500\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Serial\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x4\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 550\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1000\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 350\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 900\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1050\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"5x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 150\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 236\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 500\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Season\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 100\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x4\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 550\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1000\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 350\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 900\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1050\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"5x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 150\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 236\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"7x10\",\n" +
                "      \"size\": 500\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Episode\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 100\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 300\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x4\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 1250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 350\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 560\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 800\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"5x10\",\n" +
                "      \"size\": 600\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 375\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Person\",\n" +
                "      \"aspect_ratio\": \"8x10\",\n" +
                "      \"size\": 400\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Trailer\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 100\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Trailer\",\n" +
                "      \"aspect_ratio\": \"10x5\",\n" +
                "      \"size\": 550\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Trailer\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 450\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Trailer\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1050\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x10\",\n" +
                "      \"size\": 100\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 250\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x6\",\n" +
                "      \"size\": 500\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x7\",\n" +
                "      \"size\": 1000\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x8\",\n" +
                "      \"size\": 200\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Picture\",\n" +
                "      \"aspect_ratio\": \"10x8\",\n" +
                "      \"size\": 300\n" +
                "    }\n" +
                "  ]\n" +
                "}"
