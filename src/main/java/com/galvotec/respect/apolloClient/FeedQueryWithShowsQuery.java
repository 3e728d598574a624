/*
 * Declares one GraphQL query for the Apollo client that fetches every show together with one page
 * of the latest feed, and turns the JSON response into immutable Java objects. The outer class
 * supplies the query text, operation id and name, and a Variables object holding the page size and
 * offset. The client sends these, then calls responseFieldMapper() to build a Data from the
 * response. Data.Mapper reads the two top-level lists and passes each element to a nested Mapper,
 * which delegates to the mappers of its own child objects, so parsing walks the tree depth first.
 * Each nested class has a static $responseFields array whose order is shared by its Mapper and its
 * marshaller(), and marshaller() walks the same tree to write a Data out through a ResponseWriter.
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

/**
 * Implements Query with Data as both the raw and the wrapped result type, so the object the mapper
 * builds is the one callers receive. Each instance is bound to one limit/skip pair fixed at
 * construction, so fetching another page needs a new query object.
 */
public final class FeedQueryWithShowsQuery implements Query<FeedQueryWithShowsQuery.Data, FeedQueryWithShowsQuery.Data, FeedQueryWithShowsQuery.Variables> {
  /**
   * Opaque identifier returned as is by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text does not change it.
   */
  public static final String OPERATION_ID = "d9584b3847f0f1c42ec95358076ffeb99c5d6b7e2145c9b97b656a2fdce94f17";

  /**
   * GraphQL text sent for this operation. Both variables are declared Int!, which matches the
   * primitive ints held by Variables. Inside each object the selection order matches the nested
   * class's $responseFields array, and every object selects __typename, which each nested
   * constructor requires to be non-null. Adding or removing a selection here means changing the
   * matching ResponseField entry, field, constructor argument, reader call and writer call
   * together.
   */
  public static final String QUERY_DOCUMENT = "query FeedQueryWithShowsQuery($limit: Int!, $skip: Int!) {\n"
      + "  shows {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    title\n"
      + "    heroImage {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
      + "      small {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "    banner {\n"
      + "      __typename\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "    descriptionShort\n"
      + "    contestants {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      profilePhoto {\n"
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
      + "      coverPhoto {\n"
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
      + "      country\n"
      + "      city\n"
      + "      votingCode\n"
      + "      status\n"
      + "    }\n"
      + "    digitalAudition {\n"
      + "      __typename\n"
      + "      title\n"
      + "      active\n"
      + "      endDateTime\n"
      + "      auditionSubmitted\n"
      + "    }\n"
      + "    poll {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      startDateTime\n"
      + "      endDateTime\n"
      + "      title\n"
      + "      contestants {\n"
      + "        __typename\n"
      + "        _id\n"
      + "        name\n"
      + "        profilePhoto {\n"
      + "          __typename\n"
      + "          small {\n"
      + "            __typename\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "        coverPhoto {\n"
      + "          __typename\n"
      + "          small {\n"
      + "            __typename\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "        country\n"
      + "        city\n"
      + "        votingCode\n"
      + "        status\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  latestFeed(first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    message\n"
      + "    likeCount\n"
      + "    commentCount\n"
      + "    hasLiked\n"
      + "    isHidden\n"
      + "    postedOn\n"
      + "    from {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      type\n"
      + "      profilePhoto {\n"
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
      + "    }\n"
      + "    link {\n"
      + "      __typename\n"
      + "      title\n"
      + "      description\n"
      + "      image\n"
      + "      url\n"
      + "    }\n"
      + "    photo {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance, because the reported name is the same for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Same string as the operation name declared at the start of QUERY_DOCUMENT.
      return "FeedQueryWithShowsQuery";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so variables() returns the same instance
   * on every call.
   */
  private final FeedQueryWithShowsQuery.Variables variables;

  /**
   * Any int is accepted, with no range check here, so zero or negative values are passed on as
   * given. For example, new FeedQueryWithShowsQuery(10, 20) yields variables limit=10 and skip=20,
   * which become latestFeed(first: 10, after: 20) in the request.
   */
  public FeedQueryWithShowsQuery(int limit, int skip) {
    variables = new FeedQueryWithShowsQuery.Variables(limit, skip);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The result type and the wrapped type are both Data, so no conversion is needed and the
   * argument is returned unchanged.
   */
  @Override
  public FeedQueryWithShowsQuery.Data wrapData(FeedQueryWithShowsQuery.Data data) {
    return data;
  }

  @Override
  public FeedQueryWithShowsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper creates one child mapper per nested
   * type, and each child mapper is reused for every element of its list during that parse.
   */
  @Override
  public ResponseFieldMapper<FeedQueryWithShowsQuery.Data> responseFieldMapper() {
    return new FeedQueryWithShowsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the two operation variables in two forms: a name-to-value map, and a marshaller that
   * writes them as GraphQL input. Both are filled from the same constructor arguments, so they
   * report the same values.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Page size, written as the $limit variable.
     */
    private final int limit;

    /**
     * Offset, written as the $skip variable.
     */
    private final int skip;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists limit before skip. The field is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances come only from the query constructor. The keys must match
     * $limit and $skip in QUERY_DOCUMENT and the variableName entries in Data.$responseFields,
     * because latestFeed's arguments are resolved by those names.
     */
    Variables(int limit, int skip) {
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view backed by the internal map, so callers can look the variables up
      // but cannot change them through this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two values as valueMap(), in the same order, as Int inputs. A new
      // anonymous marshaller is created on each call, and it reads the final fields, so every
      // marshaller from one Variables object writes identical output.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * Root of the parsed response: the list of shows and the requested page of feed items. Both
   * ResponseFields are marked optional and the constructor does not check its arguments, so either
   * list may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Top-level fields, in the order Mapper reads them and the marshaller writes them: index 0 is
     * shows and index 1 is latestFeed. latestFeed's arguments are variable references rather than
     * fixed numbers. With limit 10 and skip 20, first resolves to 10 and after to 20 from the
     * query's Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("shows", "shows", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("latestFeed", "latestFeed", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * Shows in the order the response lists them, or null.
     */
    final List<Show> shows;

    /**
     * One page of feed items in response order, or null.
     */
    final List<LatestFeed> latestFeed;

    /**
     * Stores both list references as given, without copying and without null checks.
     */
    public Data(List<Show> shows, List<LatestFeed> latestFeed) {
      this.shows = shows;
      this.latestFeed = latestFeed;
    }

    /**
     * Returns the stored reference itself, so a change made to that list elsewhere is visible
     * here.
     */
    public List<Show> shows() {
      return this.shows;
    }

    public List<LatestFeed> latestFeed() {
      return this.latestFeed;
    }

    /**
     * Returns a new marshaller on each call. It writes shows and then latestFeed, and hands each
     * element to that element's own marshaller(). The list writers cast each raw item to Show or
     * LatestFeed, so the lists must hold only those types.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses index 0 so the written field has the same name and arguments as the one that was
          // read.
          writer.writeList($responseFields[0], shows, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Show) item).marshaller());
              }
            }
          });
          // Index 1 carries the first/after variable arguments, so latestFeed is written under the
          // same field description that Mapper reads.
          writer.writeList($responseFields[1], latestFeed, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((LatestFeed) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Builds a Data from a ResponseReader. The two child mappers are fields, so one instance of
     * each serves every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Show.Mapper showFieldMapper = new Show.Mapper();

      final LatestFeed.Mapper latestFeedFieldMapper = new LatestFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a response with three shows, the inner ObjectReader runs three times, once per
        // element, and each run delegates to the same showFieldMapper. The list keeps the response
        // order.
        final List<Show> shows = reader.readList($responseFields[0], new ResponseReader.ListReader<Show>() {
          @Override
          public Show read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Show>() {
              @Override
              public Show read(ResponseReader reader) {
                return showFieldMapper.map(reader);
              }
            });
          }
        });
        // Read second, matching its index in $responseFields. Feed items are mapped one by one
        // through the shared latestFeedFieldMapper in the same way as shows.
        final List<LatestFeed> latestFeed = reader.readList($responseFields[1], new ResponseReader.ListReader<LatestFeed>() {
          @Override
          public LatestFeed read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LatestFeed>() {
              @Override
              public LatestFeed read(ResponseReader reader) {
                return latestFeedFieldMapper.map(reader);
              }
            });
          }
        });
        // Nothing is validated at this level. Required-field checks run inside the nested
        // constructors during the reads above, so a show without an _id fails before this line is
        // reached.
        return new Data(shows, latestFeed);
      }
    }
  }

  /**
   * One show with its images, banners, contestants, audition and poll. __typename, _id, title and
   * descriptionShort are required, and every nested object and list may be null.
   */
  public static class Show {
    /**
     * Nine fields in query order. _id is declared with CustomType.ID, so it goes through
     * readCustomType and writeCustom rather than the plain string calls, but it is held as a
     * String here. The false flags mark the four required fields, which the constructor also
     * checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banner", "banner", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionShort", "descriptionShort", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contestants", "contestants", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("digitalAudition", "digitalAudition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("poll", "poll", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String title;

    /**
     * Null when the show has no hero image.
     */
    final HeroImage heroImage;

    /**
     * Banners as a list, possibly null.
     */
    final List<Banner> banner;

    final String descriptionShort;

    /**
     * Contestants of the show itself, mapped to Contestant. Contestants under poll use the
     * separate Contestant1 type.
     */
    final List<Contestant> contestants;

    final DigitalAudition digitalAudition;

    final Poll poll;

    /**
     * The four required fields go through Utils.checkNotNull, which throws NullPointerException
     * with the given message. A show whose response lacks title therefore makes Show.Mapper.map
     * fail here instead of producing a partial object. The other five arguments are stored as
     * given, null included.
     */
    public Show(String __typename, String _id, String title, HeroImage heroImage, List<Banner> banner, String descriptionShort, List<Contestant> contestants, DigitalAudition digitalAudition, Poll poll) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.heroImage = heroImage;
      this.banner = banner;
      this.descriptionShort = Utils.checkNotNull(descriptionShort, "descriptionShort == null");
      this.contestants = contestants;
      this.digitalAudition = digitalAudition;
      this.poll = poll;
    }

    /**
     * Writes the nine fields in $responseFields order. A null nested object is written as a null
     * marshaller rather than by calling marshaller() on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Index 1 was built with
          // forCustomType, so the cast holds only while the array order is kept.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
          // banner is a list, so each Banner is written as one list item through its own
          // marshaller(). The cast inside relies on the list holding only Banner objects.
          writer.writeList($responseFields[4], banner, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Banner) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[5], descriptionShort);
          // Writes contestants in list order, delegating each element to Contestant.marshaller().
          writer.writeList($responseFields[6], contestants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Contestant) item).marshaller());
              }
            }
          });
          // digitalAudition and poll are optional and are written as null when absent.
          writer.writeObject($responseFields[7], digitalAudition != null ? digitalAudition.marshaller() : null);
          writer.writeObject($responseFields[8], poll != null ? poll.marshaller() : null);
        }
      };
    }

    /**
     * Keeps one mapper per nested type as fields, so parsing a list of shows reuses the same five
     * child mappers for every show.
     */
    public static final class Mapper implements ResponseFieldMapper<Show> {
      final HeroImage.Mapper heroImageFieldMapper = new HeroImage.Mapper();

      final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      final Contestant.Mapper contestantFieldMapper = new Contestant.Mapper();

      final DigitalAudition.Mapper digitalAuditionFieldMapper = new DigitalAudition.Mapper();

      final Poll.Mapper pollFieldMapper = new Poll.Mapper();

      /**
       * Reads fields in array order and passes them to the constructor, which enforces the
       * non-null rules. Nested objects and lists are built by their own mappers through
       * ObjectReader and ListReader callbacks.
       */
      @Override
      public Show map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Index 1 is the CustomType.ID field, hence the cast to CustomTypeField that
        // readCustomType requires.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // The callback receives a reader for the nested heroImage object and builds it with the
        // shared HeroImage mapper.
        final HeroImage heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<HeroImage>() {
          @Override
          public HeroImage read(ResponseReader reader) {
            return heroImageFieldMapper.map(reader);
          }
        });
        // banner is a list in the response, so each element gets its own object reader, and the
        // resulting list keeps the response order.
        final List<Banner> banner = reader.readList($responseFields[4], new ResponseReader.ListReader<Banner>() {
          @Override
          public Banner read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner>() {
              @Override
              public Banner read(ResponseReader reader) {
                return bannerFieldMapper.map(reader);
              }
            });
          }
        });
        final String descriptionShort = reader.readString($responseFields[5]);
        // Same list pattern as banner, producing Contestant objects through the shared
        // contestantFieldMapper.
        final List<Contestant> contestants = reader.readList($responseFields[6], new ResponseReader.ListReader<Contestant>() {
          @Override
          public Contestant read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Contestant>() {
              @Override
              public Contestant read(ResponseReader reader) {
                return contestantFieldMapper.map(reader);
              }
            });
          }
        });
        // Both optional objects are read last, matching their indices 7 and 8.
        final DigitalAudition digitalAudition = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<DigitalAudition>() {
          @Override
          public DigitalAudition read(ResponseReader reader) {
            return digitalAuditionFieldMapper.map(reader);
          }
        });
        final Poll poll = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Poll>() {
          @Override
          public Poll read(ResponseReader reader) {
            return pollFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor signature. Several arguments are Strings, so a
        // swap would compile but store the wrong values.
        return new Show(__typename, _id, title, heroImage, banner, descriptionShort, contestants, digitalAudition, poll);
      }
    }
  }

  /**
   * Hero image of a show: a type, a uri and three optional sizes. Only __typename is required.
   */
  public static class HeroImage {
    /**
     * small, medium and original share one shape of height, width and uri, but each is its own
     * class with its own Mapper, at indices 3, 4 and 5.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String uri;

    final Small small;

    final Medium medium;

    final Original original;

    /**
     * Only __typename is checked, so an image with no type, uri or sizes is still accepted.
     */
    public HeroImage(String __typename, String type, String uri, Small small, Medium medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    /**
     * Writes type and uri as strings, then the three sizes, passing null for any size that is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Holds one mapper per size class, created once per HeroImage mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      /**
       * Reads the three size objects after the scalar fields, in array order, each through its own
       * mapper.
       */
      @Override
      public HeroImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        final Small small = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new HeroImage(__typename, type, uri, small, medium, original);
      }
    }
  }

  /**
   * One size of a hero image. height and width are boxed Integers, so an absent value stays null
   * instead of becoming 0.
   */
  public static class Small {
    /**
     * Order is height, width, uri, matching the small selection under heroImage in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer height;

    final Integer width;

    final String uri;

    /**
     * Only __typename is checked. Height, width and uri may each be null.
     */
    public Small(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    /**
     * writeInt receives the boxed value, so a null height or width is passed through as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    /**
     * Stateless mapper with no child objects. It reads the four fields by index and builds a
     * Small.
     */
    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Small(__typename, height, width, uri);
      }
    }
  }

  /**
   * Medium hero-image size, with the same shape and nullability as Small.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer height;

    final Integer width;

    final String uri;

    /**
     * Only __typename is required; dimensions and uri are stored as given.
     */
    public Medium(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    /**
     * Field order in the writer follows the array: typename, height, width, uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    /**
     * Reads the two Integers with readInt, so missing dimensions come back as null.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Medium(__typename, height, width, uri);
      }
    }
  }

  /**
   * Original hero-image size, with the same three optional fields as Small and Medium.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer height;

    final Integer width;

    final String uri;

    /**
     * Only __typename is checked; a missing uri is kept as null.
     */
    public Original(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    /**
     * Writes the four fields by index, so the array order above governs the output.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    /**
     * Builds an Original from four indexed reads, with no nested objects involved.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Original(__typename, height, width, uri);
      }
    }
  }

  /**
   * One banner of a show. A show carries a list of these, and each has optional medium and small
   * images that hold only a uri.
   */
  public static class Banner {
    /**
     * medium comes before small here, matching the banner selection in QUERY_DOCUMENT. This is the
     * reverse of HeroImage, so indices 1 and 2 must not be copied between the classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Medium1 medium;

    final Small1 small;

    /**
     * Only __typename is required; either image may be null.
     */
    public Banner(String __typename, Medium1 medium, Small1 small) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.medium = medium;
      this.small = small;
    }

    /**
     * Null images are written as a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[2], small != null ? small.marshaller() : null);
        }
      };
    }

    /**
     * Holds the Medium1 and Small1 mappers, reused for every banner in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Banner> {
      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      /**
       * Reads medium at index 1 and small at index 2, then builds the Banner.
       */
      @Override
      public Banner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Medium1 medium = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        final Small1 small = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Small1>() {
          @Override
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        return new Banner(__typename, medium, small);
      }
    }
  }

  /**
   * Medium banner image holding only a uri. It differs from Medium, which also has dimensions.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri may be null.
     */
    public Medium1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Reads two strings by index.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium1(__typename, uri);
      }
    }
  }

  /**
   * Small banner image holding only a uri.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri is optional.
     */
    public Small1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes the two fields in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Small1 from two string reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Small1> {
      @Override
      public Small1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small1(__typename, uri);
      }
    }
  }

  /**
   * Contestant listed directly under a show. __typename, _id and name are required, while photos,
   * country, city, votingCode and status may be null.
   */
  public static class Contestant {
    /**
     * Nine fields in query order. _id uses CustomType.ID, like Show._id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("votingCode", "votingCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final ProfilePhoto profilePhoto;

    final CoverPhoto coverPhoto;

    final String country;

    final String city;

    final String votingCode;

    final String status;

    /**
     * Checks the three required fields and fails with NullPointerException if any is null. The
     * remaining six are stored unchecked.
     */
    public Contestant(String __typename, String _id, String name, ProfilePhoto profilePhoto, CoverPhoto coverPhoto, String country, String city, String votingCode, String status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
      this.country = country;
      this.city = city;
      this.votingCode = votingCode;
      this.status = status;
    }

    /**
     * Writes all nine fields in array order, using writeCustom for _id and a null marshaller for a
     * missing photo.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeObject($responseFields[3], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[4], coverPhoto != null ? coverPhoto.marshaller() : null);
          writer.writeString($responseFields[5], country);
          writer.writeString($responseFields[6], city);
          writer.writeString($responseFields[7], votingCode);
          writer.writeString($responseFields[8], status);
        }
      };
    }

    /**
     * The ProfilePhoto and CoverPhoto mappers live here, so they are shared by every contestant of
     * one show but not across shows, because Show.Mapper holds a single Contestant mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Contestant> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      final CoverPhoto.Mapper coverPhotoFieldMapper = new CoverPhoto.Mapper();

      /**
       * Reads the scalars, the two photo objects and the four trailing strings in array order. The
       * constructor call then enforces the required fields.
       */
      @Override
      public Contestant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        final CoverPhoto coverPhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CoverPhoto>() {
          @Override
          public CoverPhoto read(ResponseReader reader) {
            return coverPhotoFieldMapper.map(reader);
          }
        });
        final String country = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        final String votingCode = reader.readString($responseFields[7]);
        final String status = reader.readString($responseFields[8]);
        return new Contestant(__typename, _id, name, profilePhoto, coverPhoto, country, city, votingCode, status);
      }
    }
  }

  /**
   * Profile photo of a show contestant, with optional small and medium variants that hold only a
   * uri.
   */
  public static class ProfilePhoto {
    /**
     * small comes before medium here, the reverse of Banner.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small2 small;

    final Medium2 medium;

    /**
     * Only __typename is required.
     */
    public ProfilePhoto(String __typename, Small2 small, Medium2 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * Writes small and then medium, passing null for either one that is absent.
     */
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
     * Holds the Small2 and Medium2 mappers used for every profile photo this mapper parses.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      final Small2.Mapper small2FieldMapper = new Small2.Mapper();

      final Medium2.Mapper medium2FieldMapper = new Medium2.Mapper();

      /**
       * Reads the typename and the two optional variants, then builds the ProfilePhoto.
       */
      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small2 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small2>() {
          @Override
          public Small2 read(ResponseReader reader) {
            return small2FieldMapper.map(reader);
          }
        });
        final Medium2 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium2>() {
          @Override
          public Medium2 read(ResponseReader reader) {
            return medium2FieldMapper.map(reader);
          }
        });
        return new ProfilePhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Small profile-photo variant with a uri only.
   */
  public static class Small2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri may be null.
     */
    public Small2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes the two fields by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Two indexed string reads produce a Small2.
     */
    public static final class Mapper implements ResponseFieldMapper<Small2> {
      @Override
      public Small2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small2(__typename, uri);
      }
    }
  }

  /**
   * Medium profile-photo variant with a uri only.
   */
  public static class Medium2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Same rule: only __typename is required.
     */
    public Medium2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Medium2 from the two fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium2> {
      @Override
      public Medium2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium2(__typename, uri);
      }
    }
  }

  /**
   * Cover photo of a show contestant. It has the same shape as ProfilePhoto but uses its own
   * Small3 and Medium3 types.
   */
  public static class CoverPhoto {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small3 small;

    final Medium3 medium;

    /**
     * Only __typename is checked; both variants may be null.
     */
    public CoverPhoto(String __typename, Small3 small, Medium3 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * Writes small and then medium, matching the array order.
     */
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
     * Holds the Small3 and Medium3 mappers, reused for every cover photo this mapper parses.
     */
    public static final class Mapper implements ResponseFieldMapper<CoverPhoto> {
      final Small3.Mapper small3FieldMapper = new Small3.Mapper();

      final Medium3.Mapper medium3FieldMapper = new Medium3.Mapper();

      /**
       * Reads the typename and then each variant through its mapper.
       */
      @Override
      public CoverPhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small3 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small3>() {
          @Override
          public Small3 read(ResponseReader reader) {
            return small3FieldMapper.map(reader);
          }
        });
        final Medium3 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium3>() {
          @Override
          public Medium3 read(ResponseReader reader) {
            return medium3FieldMapper.map(reader);
          }
        });
        return new CoverPhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Small cover-photo variant carrying a uri.
   */
  public static class Small3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri is optional.
     */
    public Small3(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes the two fields in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Small3 from two string reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Small3> {
      @Override
      public Small3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small3(__typename, uri);
      }
    }
  }

  /**
   * Medium cover-photo variant carrying a uri.
   */
  public static class Medium3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked.
     */
    public Medium3(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Medium3 from two string reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium3> {
      @Override
      public Medium3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium3(__typename, uri);
      }
    }
  }

  /**
   * Digital audition attached to a show. Every field except __typename is optional. endDateTime is
   * kept as the raw response string, with no date parsing here. active and auditionSubmitted are
   * boxed Booleans, so a missing flag is null, which is distinct from false.
   */
  public static class DigitalAudition {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("auditionSubmitted", "auditionSubmitted", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Boolean active;

    final String endDateTime;

    final Boolean auditionSubmitted;

    /**
     * Stores all four optional values as given after checking __typename.
     */
    public DigitalAudition(String __typename, String title, Boolean active, String endDateTime, Boolean auditionSubmitted) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.active = active;
      this.endDateTime = endDateTime;
      this.auditionSubmitted = auditionSubmitted;
    }

    /**
     * writeBoolean receives the boxed flags, so null stays null in the output.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeBoolean($responseFields[2], active);
          writer.writeString($responseFields[3], endDateTime);
          writer.writeBoolean($responseFields[4], auditionSubmitted);
        }
      };
    }

    /**
     * Reads the two flags with readBoolean and the strings with readString, in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<DigitalAudition> {
      @Override
      public DigitalAudition map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final Boolean active = reader.readBoolean($responseFields[2]);
        final String endDateTime = reader.readString($responseFields[3]);
        final Boolean auditionSubmitted = reader.readBoolean($responseFields[4]);
        return new DigitalAudition(__typename, title, active, endDateTime, auditionSubmitted);
      }
    }
  }

  /**
   * Poll attached to a show. Unlike Show and Contestant, its _id is optional: the ResponseField
   * marks it so and the constructor stores it without a null check. The start and end times stay
   * as strings.
   */
  public static class Poll {
    /**
     * Six fields in query order, ending with the list of poll contestants at index 5.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDateTime", "startDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contestants", "contestants", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String startDateTime;

    final String endDateTime;

    final String title;

    final List<Contestant1> contestants;

    /**
     * Only __typename is checked. A poll with a null _id, dates, title or contestant list is still
     * accepted.
     */
    public Poll(String __typename, String _id, String startDateTime, String endDateTime, String title, List<Contestant1> contestants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.startDateTime = startDateTime;
      this.endDateTime = endDateTime;
      this.title = title;
      this.contestants = contestants;
    }

    /**
     * Writes _id through writeCustom even when it is null, then writes each contestant through
     * Contestant1.marshaller().
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], startDateTime);
          writer.writeString($responseFields[3], endDateTime);
          writer.writeString($responseFields[4], title);
          // Each list item is cast to Contestant1, so this list cannot hold the show-level
          // Contestant type.
          writer.writeList($responseFields[5], contestants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Contestant1) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one Contestant1 mapper, reused for every poll contestant.
     */
    public static final class Mapper implements ResponseFieldMapper<Poll> {
      final Contestant1.Mapper contestant1FieldMapper = new Contestant1.Mapper();

      /**
       * Reads the scalar fields, then maps each element of the contestants list in response order.
       */
      @Override
      public Poll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String startDateTime = reader.readString($responseFields[2]);
        final String endDateTime = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final List<Contestant1> contestants = reader.readList($responseFields[5], new ResponseReader.ListReader<Contestant1>() {
          @Override
          public Contestant1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Contestant1>() {
              @Override
              public Contestant1 read(ResponseReader reader) {
                return contestant1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Poll(__typename, _id, startDateTime, endDateTime, title, contestants);
      }
    }
  }

  /**
   * Contestant listed under a poll. It has the same fields and nullability as Contestant, but its
   * photos use ProfilePhoto1 and CoverPhoto1, so objects of the two contestant classes are not
   * interchangeable.
   */
  public static class Contestant1 {
    /**
     * Same nine fields and flags as Contestant.$responseFields; _id and name are required here
     * even though Poll._id is not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("votingCode", "votingCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final ProfilePhoto1 profilePhoto;

    final CoverPhoto1 coverPhoto;

    final String country;

    final String city;

    final String votingCode;

    final String status;

    /**
     * The __typename, _id and name checks throw NullPointerException for a missing value; the
     * other six arguments may be null.
     */
    public Contestant1(String __typename, String _id, String name, ProfilePhoto1 profilePhoto, CoverPhoto1 coverPhoto, String country, String city, String votingCode, String status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
      this.country = country;
      this.city = city;
      this.votingCode = votingCode;
      this.status = status;
    }

    /**
     * Writes the nine fields in array order, with null marshallers for absent photos.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeObject($responseFields[3], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[4], coverPhoto != null ? coverPhoto.marshaller() : null);
          writer.writeString($responseFields[5], country);
          writer.writeString($responseFields[6], city);
          writer.writeString($responseFields[7], votingCode);
          writer.writeString($responseFields[8], status);
        }
      };
    }

    /**
     * Photo mappers kept as fields, shared by all contestants of one poll.
     */
    public static final class Mapper implements ResponseFieldMapper<Contestant1> {
      final ProfilePhoto1.Mapper profilePhoto1FieldMapper = new ProfilePhoto1.Mapper();

      final CoverPhoto1.Mapper coverPhoto1FieldMapper = new CoverPhoto1.Mapper();

      /**
       * Reads fields in array order and builds a Contestant1, letting the constructor enforce the
       * required ones.
       */
      @Override
      public Contestant1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final ProfilePhoto1 profilePhoto = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ProfilePhoto1>() {
          @Override
          public ProfilePhoto1 read(ResponseReader reader) {
            return profilePhoto1FieldMapper.map(reader);
          }
        });
        final CoverPhoto1 coverPhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CoverPhoto1>() {
          @Override
          public CoverPhoto1 read(ResponseReader reader) {
            return coverPhoto1FieldMapper.map(reader);
          }
        });
        final String country = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        final String votingCode = reader.readString($responseFields[7]);
        final String status = reader.readString($responseFields[8]);
        return new Contestant1(__typename, _id, name, profilePhoto, coverPhoto, country, city, votingCode, status);
      }
    }
  }

  /**
   * Profile photo of a poll contestant, with optional small and medium variants.
   */
  public static class ProfilePhoto1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small4 small;

    final Medium4 medium;

    /**
     * Only __typename is required.
     */
    public ProfilePhoto1(String __typename, Small4 small, Medium4 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * Writes small and then medium, null when absent.
     */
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
     * Holds the Small4 and Medium4 mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto1> {
      final Small4.Mapper small4FieldMapper = new Small4.Mapper();

      final Medium4.Mapper medium4FieldMapper = new Medium4.Mapper();

      /**
       * Reads the typename and the two variants in array order.
       */
      @Override
      public ProfilePhoto1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small4 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small4>() {
          @Override
          public Small4 read(ResponseReader reader) {
            return small4FieldMapper.map(reader);
          }
        });
        final Medium4 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium4>() {
          @Override
          public Medium4 read(ResponseReader reader) {
            return medium4FieldMapper.map(reader);
          }
        });
        return new ProfilePhoto1(__typename, small, medium);
      }
    }
  }

  /**
   * Small variant of a poll contestant's profile photo, uri only.
   */
  public static class Small4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri may be null.
     */
    public Small4(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes both fields by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Small4 from two reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Small4> {
      @Override
      public Small4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small4(__typename, uri);
      }
    }
  }

  /**
   * Medium variant of a poll contestant's profile photo, uri only.
   */
  public static class Medium4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked.
     */
    public Medium4(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Medium4 from two reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium4> {
      @Override
      public Medium4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium4(__typename, uri);
      }
    }
  }

  /**
   * Cover photo of a poll contestant, with optional small and medium variants.
   */
  public static class CoverPhoto1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small5 small;

    final Medium5 medium;

    /**
     * Only __typename is required.
     */
    public CoverPhoto1(String __typename, Small5 small, Medium5 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * Writes small and then medium in array order.
     */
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
     * Holds the Small5 and Medium5 mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<CoverPhoto1> {
      final Small5.Mapper small5FieldMapper = new Small5.Mapper();

      final Medium5.Mapper medium5FieldMapper = new Medium5.Mapper();

      /**
       * Reads each variant through its own mapper after the typename.
       */
      @Override
      public CoverPhoto1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small5 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small5>() {
          @Override
          public Small5 read(ResponseReader reader) {
            return small5FieldMapper.map(reader);
          }
        });
        final Medium5 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium5>() {
          @Override
          public Medium5 read(ResponseReader reader) {
            return medium5FieldMapper.map(reader);
          }
        });
        return new CoverPhoto1(__typename, small, medium);
      }
    }
  }

  /**
   * Small variant of a poll contestant's cover photo.
   */
  public static class Small5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri is optional.
     */
    public Small5(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes the two fields by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Small5 from two string reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Small5> {
      @Override
      public Small5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small5(__typename, uri);
      }
    }
  }

  /**
   * Medium variant of a poll contestant's cover photo.
   */
  public static class Medium5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked.
     */
    public Medium5(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Medium5 from two string reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium5> {
      @Override
      public Medium5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium5(__typename, uri);
      }
    }
  }

  /**
   * One feed item from the requested page. Only __typename and _id are required. The counts are
   * boxed Integers and the flags boxed Booleans, so a missing likeCount is null rather than 0.
   * postedOn stays an unparsed string, and photo is a list, so one item may carry several photos.
   */
  public static class LatestFeed {
    /**
     * Eleven fields in query order: the scalars first, then from, link and the photo list at
     * indices 8, 9 and 10.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("likeCount", "likeCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commentCount", "commentCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasLiked", "hasLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHidden", "isHidden", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("from", "from", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photo", "photo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String message;

    final Integer likeCount;

    final Integer commentCount;

    final Boolean hasLiked;

    final Boolean isHidden;

    final String postedOn;

    final From from;

    final Link link;

    final List<Photo> photo;

    /**
     * Checks __typename and _id with Utils.checkNotNull. The nine remaining values, including the
     * counts and flags, are stored as given, null included.
     */
    public LatestFeed(String __typename, String _id, String message, Integer likeCount, Integer commentCount, Boolean hasLiked, Boolean isHidden, String postedOn, From from, Link link, List<Photo> photo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.message = message;
      this.likeCount = likeCount;
      this.commentCount = commentCount;
      this.hasLiked = hasLiked;
      this.isHidden = isHidden;
      this.postedOn = postedOn;
      this.from = from;
      this.link = link;
      this.photo = photo;
    }

    /**
     * Writes the scalars with the typed writer calls, then from and link as objects, null when
     * absent, then each photo through Photo.marshaller().
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], message);
          writer.writeInt($responseFields[3], likeCount);
          writer.writeInt($responseFields[4], commentCount);
          writer.writeBoolean($responseFields[5], hasLiked);
          writer.writeBoolean($responseFields[6], isHidden);
          writer.writeString($responseFields[7], postedOn);
          writer.writeObject($responseFields[8], from != null ? from.marshaller() : null);
          writer.writeObject($responseFields[9], link != null ? link.marshaller() : null);
          writer.writeList($responseFields[10], photo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds the From, Link and Photo mappers, reused for every item on the page.
     */
    public static final class Mapper implements ResponseFieldMapper<LatestFeed> {
      final From.Mapper fromFieldMapper = new From.Mapper();

      final Link.Mapper linkFieldMapper = new Link.Mapper();

      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      /**
       * Reads all eleven fields in array order. For an item with two photos, the list reader below
       * calls photoFieldMapper twice and keeps their order.
       */
      @Override
      public LatestFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Index 1 is the ID custom-type field, hence the cast.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Integer likeCount = reader.readInt($responseFields[3]);
        final Integer commentCount = reader.readInt($responseFields[4]);
        final Boolean hasLiked = reader.readBoolean($responseFields[5]);
        final Boolean isHidden = reader.readBoolean($responseFields[6]);
        final String postedOn = reader.readString($responseFields[7]);
        final From from = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<From>() {
          @Override
          public From read(ResponseReader reader) {
            return fromFieldMapper.map(reader);
          }
        });
        final Link link = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Link>() {
          @Override
          public Link read(ResponseReader reader) {
            return linkFieldMapper.map(reader);
          }
        });
        final List<Photo> photo = reader.readList($responseFields[10], new ResponseReader.ListReader<Photo>() {
          @Override
          public Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
              @Override
              public Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        return new LatestFeed(__typename, _id, message, likeCount, commentCount, hasLiked, isHidden, postedOn, from, link, photo);
      }
    }
  }

  /**
   * Author of a feed item. Besides __typename only _id is required, so unlike Contestant a missing
   * name is allowed.
   */
  public static class From {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final String type;

    final ProfilePhoto2 profilePhoto;

    /**
     * Checks __typename and _id; name, type and profilePhoto may be null.
     */
    public From(String __typename, String _id, String name, String type, ProfilePhoto2 profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.type = type;
      this.profilePhoto = profilePhoto;
    }

    /**
     * Writes _id through writeCustom and profilePhoto as an object, null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeObject($responseFields[4], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    /**
     * Holds the ProfilePhoto2 mapper used for the author's photo.
     */
    public static final class Mapper implements ResponseFieldMapper<From> {
      final ProfilePhoto2.Mapper profilePhoto2FieldMapper = new ProfilePhoto2.Mapper();

      /**
       * Reads the four scalar fields, then the optional photo at index 4.
       */
      @Override
      public From map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final ProfilePhoto2 profilePhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ProfilePhoto2>() {
          @Override
          public ProfilePhoto2 read(ResponseReader reader) {
            return profilePhoto2FieldMapper.map(reader);
          }
        });
        return new From(__typename, _id, name, type, profilePhoto);
      }
    }
  }

  /**
   * Profile photo of a feed item's author, with optional small and medium variants.
   */
  public static class ProfilePhoto2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small6 small;

    final Medium6 medium;

    /**
     * Only __typename is required.
     */
    public ProfilePhoto2(String __typename, Small6 small, Medium6 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    /**
     * Writes small and then medium, passing null for an absent variant.
     */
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
     * Holds the Small6 and Medium6 mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto2> {
      final Small6.Mapper small6FieldMapper = new Small6.Mapper();

      final Medium6.Mapper medium6FieldMapper = new Medium6.Mapper();

      /**
       * Reads the typename and the two variants in array order.
       */
      @Override
      public ProfilePhoto2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small6 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small6>() {
          @Override
          public Small6 read(ResponseReader reader) {
            return small6FieldMapper.map(reader);
          }
        });
        final Medium6 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium6>() {
          @Override
          public Medium6 read(ResponseReader reader) {
            return medium6FieldMapper.map(reader);
          }
        });
        return new ProfilePhoto2(__typename, small, medium);
      }
    }
  }

  /**
   * Small variant of an author's profile photo, uri only.
   */
  public static class Small6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * __typename is required and uri may be null.
     */
    public Small6(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes both fields by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Small6 from two reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Small6> {
      @Override
      public Small6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small6(__typename, uri);
      }
    }
  }

  /**
   * Medium variant of an author's profile photo, uri only.
   */
  public static class Medium6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked.
     */
    public Medium6(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    /**
     * Writes __typename and uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Builds a Medium6 from two reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium6> {
      @Override
      public Medium6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium6(__typename, uri);
      }
    }
  }

  /**
   * Link attached to a feed item. It has four optional strings; image and url are kept as plain
   * strings without parsing.
   */
  public static class Link {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String description;

    final String image;

    final String url;

    /**
     * Only __typename is checked; a link with every other field null is accepted.
     */
    public Link(String __typename, String title, String description, String image, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.description = description;
      this.image = image;
      this.url = url;
    }

    /**
     * Writes the five strings in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], image);
          writer.writeString($responseFields[4], url);
        }
      };
    }

    /**
     * Reads five strings by index and builds the Link.
     */
    public static final class Mapper implements ResponseFieldMapper<Link> {
      @Override
      public Link map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        return new Link(__typename, title, description, image, url);
      }
    }
  }

  /**
   * One photo of a feed item, with a type, a uri and optional medium and original sizes.
   */
  public static class Photo {
    /**
     * Holds medium and original only, with no small size, matching the photo selection in
     * QUERY_DOCUMENT.
     */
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

    final Medium7 medium;

    final Original1 original;

    /**
     * Only __typename is required.
     */
    public Photo(String __typename, String type, String uri, Medium7 medium, Original1 original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.medium = medium;
      this.original = original;
    }

    /**
     * Writes the two size objects after the scalars, null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          writer.writeObject($responseFields[3], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[4], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Holds the Medium7 and Original1 mappers, reused for every photo of every feed item this
     * mapper parses.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo> {
      final Medium7.Mapper medium7FieldMapper = new Medium7.Mapper();

      final Original1.Mapper original1FieldMapper = new Original1.Mapper();

      /**
       * Reads type and uri, then each size through its mapper, in array order.
       */
      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        final Medium7 medium = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Medium7>() {
          @Override
          public Medium7 read(ResponseReader reader) {
            return medium7FieldMapper.map(reader);
          }
        });
        final Original1 original = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Original1>() {
          @Override
          public Original1 read(ResponseReader reader) {
            return original1FieldMapper.map(reader);
          }
        });
        return new Photo(__typename, type, uri, medium, original);
      }
    }
  }

  /**
   * Medium size of a feed photo. Its field order is uri, height, width, matching the photo
   * selection in QUERY_DOCUMENT, unlike Small, Medium and Original, where uri comes last.
   */
  public static class Medium7 {
    /**
     * The marshaller and Mapper address these by index. Reordering the array without updating both
     * pairs values with the wrong fields.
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

    /**
     * Constructor order is uri, height, width, following the array rather than the hero-image size
     * classes.
     */
    public Medium7(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    /**
     * writeInt receives the boxed dimensions, so a null stays null.
     */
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

    /**
     * Reads uri first and then the two Integers, in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium7> {
      @Override
      public Medium7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Medium7(__typename, uri, height, width);
      }
    }
  }

  /**
   * Original size of a feed photo, with the same uri, height, width order as Medium7.
   */
  public static class Original1 {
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

    /**
     * Only __typename is checked; dimensions and uri may be null.
     */
    public Original1(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    /**
     * Writes the four fields in array order.
     */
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

    /**
     * Builds an Original1 from one string and two Integer reads after the typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Original1> {
      @Override
      public Original1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Original1(__typename, uri, height, width);
      }
    }
  }
}
