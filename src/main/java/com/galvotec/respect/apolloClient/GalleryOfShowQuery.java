/*
 * Describes a paged GraphQL query for the Apollo client that fetches one show by ID together with
 * a slice of its gallery. Each gallery entry carries a hero image in two sizes and a list of media
 * items, each with medium and original renditions. GalleryOfShowQuery holds the checked variables.
 * Data.Mapper parses the response top-down, handing each nested object to the Mapper of its class,
 * and the marshallers walk the same tree back out. Every class keeps a static $responseFields
 * table whose positions its mapper and marshaller share, so that table fixes the read and write
 * order. The nested classes mirror the query's selection sets one to one: Medium is the hero
 * image's medium size, Medium1 is one media entry, and Medium2 is that entry's medium rendition.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GalleryOfShowQuery implements Query<GalleryOfShowQuery.Data, GalleryOfShowQuery.Data, GalleryOfShowQuery.Variables> {
  public static final String OPERATION_ID = "49861e334dffa3a98e3b9bdb32ab4594b2770df17809846d3f8d1af7cc2855b7";

  /**
   * The gallery argument first is fed from $limit and after from $skip, so limit and skip act as
   * the paging arguments. All three variables are non-null, which matches the int parameters and
   * the null check on showId.
   */
  public static final String QUERY_DOCUMENT = "query GalleryOfShowQuery($showId: ID!, $skip: Int!, $limit: Int!) {\n"
      + "  show(id: $showId) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    gallery(first: $limit, after: $skip) {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      postedOn\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "      media {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "          height\n"
      + "          width\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          uri\n"
      + "          height\n"
      + "          width\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GalleryOfShowQuery";
    }
  };

  private final GalleryOfShowQuery.Variables variables;

  /**
   * skip and limit are primitives, so they can never be null and pass through without a range
   * check; only showId is checked.
   */
  public GalleryOfShowQuery(String showId, int skip, int limit) {
    Utils.checkNotNull(showId, "showId == null");
    variables = new GalleryOfShowQuery.Variables(showId, skip, limit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GalleryOfShowQuery.Data wrapData(GalleryOfShowQuery.Data data) {
    return data;
  }

  @Override
  public GalleryOfShowQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GalleryOfShowQuery.Data> responseFieldMapper() {
    return new GalleryOfShowQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    private final String showId;

    private final int skip;

    private final int limit;

    /**
     * Transient and insertion-ordered, so valueMap() lists showId, skip and limit in the order the
     * constructor puts them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String showId, int skip, int limit) {
      this.showId = showId;
      this.skip = skip;
      this.limit = limit;
      this.valueMap.put("showId", showId);
      // The int values are boxed to Integer as they enter the map.
      this.valueMap.put("skip", skip);
      this.valueMap.put("limit", limit);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // showId goes out as the custom scalar ID rather than a plain string, matching ID! in
          // the query; skip and limit are written as plain ints.
          writer.writeCustom("showId", CustomType.ID, showId);
          writer.writeInt("skip", skip);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The show field is optional and takes its id argument from the showId variable. Index 0 is
     * shared by the marshaller and the mapper below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("show", "show", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "showId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Show show;

    public Data(Show show) {
      this.show = show;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null show is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], show != null ? show.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused on every call to map.
       */
      final Show.Mapper showFieldMapper = new Show.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the show object's reader to this callback, and the callback delegates
        // to the reused Show.Mapper.
        final Show show = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Show>() {
          @Override
          public Show read(ResponseReader reader) {
            return showFieldMapper.map(reader);
          }
        });
        return new Data(show);
      }
    }
  }

  public static class Show {
    /**
     * __typename and _id are marked required, and the constructor enforces that. gallery is
     * optional, and its first and after arguments are bound to limit and skip, the same binding as
     * in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "skip")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final List<Gallery> gallery;

    public Show(String __typename, String _id, List<Gallery> gallery) {
      // Both required fields fail on null with the given message, so a response lacking __typename
      // or _id cannot become a Show.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.gallery = gallery;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          // The list writer receives a raw List, so each item is cast back to Gallery and written
          // through its own marshaller.
          writer.writeList($responseFields[2], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Gallery) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Show> {
      /**
       * One Gallery.Mapper per Show.Mapper, reused for every element of the gallery list.
       */
      final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

      @Override
      public Show map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list element is read as an object and handed to the shared Gallery.Mapper, so every
        // element becomes a Gallery.
        final List<Gallery> gallery = reader.readList($responseFields[2], new ResponseReader.ListReader<Gallery>() {
          @Override
          public Gallery read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Gallery>() {
              @Override
              public Gallery read(ResponseReader reader) {
                return galleryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Show(__typename, _id, gallery);
      }
    }
  }

  public static class Gallery {
    /**
     * Six fields in selection order, addressed by index 0 to 5 in both the marshaller and the
     * mapper. Inserting a field means updating both places. Only __typename and _id are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("media", "media", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String title;

    final String postedOn;

    final HeroImage heroImage;

    final List<Medium1> media;

    /**
     * title, postedOn, heroImage and media may all be null; only the two required fields are
     * checked.
     */
    public Gallery(String __typename, String _id, String title, String postedOn, HeroImage heroImage, List<Medium1> media) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.postedOn = postedOn;
      this.heroImage = heroImage;
      this.media = media;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], postedOn);
          // When heroImage is null, null is written in place of its marshaller.
          writer.writeObject($responseFields[4], heroImage != null ? heroImage.marshaller() : null);
          // Every media element is cast to Medium1 before its marshaller is written, since that is
          // the only type the mapper puts in this list.
          writer.writeList($responseFields[5], media, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Medium1) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one child mapper per nested type, built with this mapper and reused for every gallery
     * entry it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Gallery> {
      final HeroImage.Mapper heroImageFieldMapper = new HeroImage.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      @Override
      public Gallery map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // _id is read through the custom ID type, the same way Show reads its own id.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String postedOn = reader.readString($responseFields[3]);
        // The hero image object is handed to the reused HeroImage.Mapper, which reads its small
        // and medium sizes in turn.
        final HeroImage heroImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<HeroImage>() {
          @Override
          public HeroImage read(ResponseReader reader) {
            return heroImageFieldMapper.map(reader);
          }
        });
        // Each media element goes through medium1FieldMapper, because the media list holds Medium1
        // entries.
        final List<Medium1> media = reader.readList($responseFields[5], new ResponseReader.ListReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Medium1>() {
              @Override
              public Medium1 read(ResponseReader reader) {
                return medium1FieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor runs last, so a null __typename or _id fails only after every other
        // field has been read.
        return new Gallery(__typename, _id, title, postedOn, heroImage, media);
      }
    }
  }

  public static class HeroImage {
    /**
     * small and medium are separate optional objects, mapped to Small and Medium. The two classes
     * have the same shape but stay distinct types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    /**
     * Either image size may be null; only __typename is checked.
     */
    public HeroImage(String __typename, Small small, Medium medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Two child mappers, built once and reused for every hero image this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public HeroImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        return new HeroImage(__typename, small, medium);
      }
    }
  }

  public static class Small {
    /**
     * Only uri is selected for the small size, and it may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small(__typename, uri);
      }
    }
  }

  /**
   * Class for heroImage.medium. It shares a field name with the media entry's medium but selects
   * only uri, while the media entry's medium is Medium2, which also carries height and width.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Medium(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium(__typename, uri);
      }
    }
  }

  /**
   * One entry of gallery.media. Its medium and original renditions map to Medium2 and Original,
   * which carry height and width alongside uri.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String uri;

    final Medium2 medium;

    final Original original;

    public Medium1(String __typename, String type, String uri, Medium2 medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.medium = medium;
      this.original = original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // type and uri are nullable strings, written in table order after __typename.
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          // Each rendition is written only when present; a null one is written as null.
          writer.writeObject($responseFields[3], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[4], original != null ? original.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      /**
       * Two child mappers, built once and reused for every media entry this mapper reads.
       */
      final Medium2.Mapper medium2FieldMapper = new Medium2.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public Medium1 map(ResponseReader reader) {
        // Reads follow the table order of __typename, type and uri, then the two nested objects.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        final Medium2 medium = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Medium2>() {
          @Override
          public Medium2 read(ResponseReader reader) {
            return medium2FieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new Medium1(__typename, type, uri, medium, original);
      }
    }
  }

  public static class Medium2 {
    /**
     * Fields of a media entry's medium rendition. height and width are optional ints, hence
     * Integer rather than int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    public Medium2(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          // height and width are passed as boxed Integer values and may be null.
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Medium2> {
      @Override
      public Medium2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        // readInt returns a boxed Integer, which leaves room for a null dimension instead of
        // forcing zero.
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Medium2(__typename, uri, height, width);
      }
    }
  }

  public static class Original {
    /**
     * Fields of a media entry's original rendition. It has the same shape as Medium2 but is its
     * own class, matching the query's separate original selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    public Original(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        // Reads in table order, and the constructor then rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Original(__typename, uri, height, width);
      }
    }
  }
}
