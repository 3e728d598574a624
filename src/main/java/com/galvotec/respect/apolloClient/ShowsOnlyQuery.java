/*
 * Describes one GraphQL read of all shows, turns its JSON answer into nested immutable Java
 * objects, and writes those objects back out. The outer class gives the client a fixed document,
 * identifier, name and empty variables. responseFieldMapper() returns a Data.Mapper, which walks
 * the response through a tree of per-type Mapper objects. Each of them reads fields by index from
 * its class's static $responseFields table and calls the matching constructor. Each model's
 * marshaller() writes the same fields in the same index order, so reading and writing stay
 * symmetric. The models cache toString and hashCode lazily, which relies on their state never
 * changing after construction.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The first two type arguments are both Data, so the mapped result needs no wrapping step, and
 * Operation.Variables is used because the document declares no arguments.
 */
public final class ShowsOnlyQuery implements Query<ShowsOnlyQuery.Data, ShowsOnlyQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); it must be replaced whenever QUERY_DOCUMENT is edited,
   * since both are handed to the client together for the same operation.
   */
  public static final String OPERATION_ID = "2458b0486e94e7c940ff8543a4ad3e4ccfdbd3efb90280482e0c6e870012ad4b";

  /**
   * The selection set here must match, field for field and nesting for nesting, the
   * $responseFields tables and nested classes below. Renaming or adding a field in this text
   * without touching the matching table makes the mapper read a key the server never sends. Each
   * object selection asks for __typename, which is why every model constructor requires that
   * value.
   */
  public static final String QUERY_DOCUMENT = "query ShowsOnlyQuery {\n"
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
      + "}";

  /**
   * A single shared anonymous instance is enough because name() returns a constant; it must stay
   * equal to the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ShowsOnlyQuery";
    }
  };

  /**
   * Always the library's empty variables object, since the query takes no arguments; no setter or
   * builder option can change it.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper, and with it a fresh tree of child mappers, is built on each call. The
   * mappers hold only other mappers, so reusing one across responses would also work.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The only configuration point; it exists so callers build the query the same way as queries
   * that do take variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no fields: build() always yields an equivalent query, because every query of this type
   * carries the same document and empty variables.
   */
  public static final class Builder {
    Builder() {
    }

    public ShowsOnlyQuery build() {
      return new ShowsOnlyQuery();
    }
  }

  /**
   * Root of the response: a possibly null list of shows, read from the single top-level field
   * "shows".
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, index 0, used by both Mapper.map and marshaller(); the true argument marks
     * "shows" as nullable, so a response without shows yields Data with a null list rather than a
     * failure.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("shows", "shows", null, true, Collections.emptyList())
    };

    /**
     * Lazily built by toString(); null means not yet built. Volatile lets a value written by one
     * thread be seen by others, and a race only makes two threads build the same string.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash; it is meaningful only once $hashCodeMemoized is true, because 0 is
     * also a possible real hash.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag so that a computed hash of 0 is still cached instead of being recomputed on
     * each call.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Kept as the list reference passed in, with no copy; callers must not change the list
     * afterwards or the cached string and hash stop matching it.
     */
    final List<Show> shows;

    public Data(List<Show> shows) {
      this.shows = shows;
    }

    public List<Show> shows() {
      return this.shows;
    }

    /**
     * Returns a writer-side view of this object that emits the same "shows" field the mapper
     * reads, so a Data can be written back in response form.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes this.shows as the list; each element is written through a ListWriter that
          // delegates to the element's own marshaller, so the nested structure is reproduced
          // recursively.
          writer.writeList($responseFields[0], shows, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              Iterator iterator = list.iterator();

              while(iterator.hasNext()) {
                // The raw List is cast per item; this holds only because Data's constructor takes
                // a List<Show>, so anything else in the list fails here with ClassCastException.
                Show item = (Show)iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }

            }
          });
        }
      };
    }

    /**
     * Builds the string once from the list's own toString, which in turn calls Show.toString on
     * each element, then returns the cached copy on later calls.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{shows=" + shows + "}";
      }

      return this.$toString;
    }

    /**
     * Value equality on the shows list only; the cache fields are left out, so objects that differ
     * only in whether toString or hashCode was already called still compare equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof ShowsOnlyQuery.Data) {
        ShowsOnlyQuery.Data that = (ShowsOnlyQuery.Data)o;
        // Two null lists compare equal, and a null list never equals a non-null one, even an empty
        // one.
        return this.shows == null ? that.shows == null : this.shows.equals(that.shows);
      } else {
        return false;
      }
    }

    /**
     * Computes 1000003 XOR the list hash once and caches it. Example: a null list gives 1 *
     * 1000003 ^ 0 = 1000003, while an empty list, whose hash is 1, gives 1000003 ^ 1 = 1000002, so
     * null and empty hash differently, just as equals treats them.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.shows == null ? 0 : shows.hashCode();
        // The hash is stored before the flag is set; because both fields are volatile, a thread
        // that sees the flag true also sees the stored hash. Swapping these two lines could let
        // another thread return 0 before the real value is visible.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    /**
     * Converts the root of a response into Data by delegating each list element to one shared
     * Show.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every show in the list, so each element walks
       * the same mapper tree.
       */
      final Show.Mapper showFieldMapper = new Show.Mapper();

      public Mapper() {
      }

      public Data map(ResponseReader reader) {
        // The outer ListReader is called once per list element, and the inner ObjectReader opens
        // that element as an object so the Show mapper can read its fields; the order of the
        // resulting list follows the order of the response array.
        List<Show> shows = reader.readList($responseFields[0], new ResponseReader.ListReader<Show>() {
          public Show read(ResponseReader.ListItemReader reader) {
            return reader.readObject(
                new ResponseReader.ObjectReader<Show>() {
                  public Show read(ResponseReader reader) {
                    return showFieldMapper.map(reader);
                  }
                }
            );
          }
        });
        // The list goes straight into Data without a null check, because the shows field is
        // declared nullable.
        return new ShowsOnlyQuery.Data(shows);
      }
    }
  }

  /**
   * One show entry. __typename, _id, title and descriptionShort are mandatory, while the image,
   * banner list, contestants, audition and poll may be null.
   */
  public static class Show {
    /**
     * Assigned in the static block below; its nine indices are the contract between marshaller()
     * and Mapper.map, so a field added in one place must get the same index in the other.
     */
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String _id;
    final String title;
    final HeroImage heroImage;
    final List<Banner> banner;
    final String descriptionShort;
    final List<Contestant> contestants;
    final DigitalAudition digitalAudition;
    final Poll poll;

    /**
     * Argument order matches the field order in $responseFields, and Mapper.map passes values in
     * exactly that order.
     */
    public Show(String __typename, String _id, String title, HeroImage heroImage, List<Banner> banner, String descriptionShort, List<Contestant> contestants, DigitalAudition digitalAudition, Poll poll) {
      // checkNotNull rejects a missing value using the given message, so a response without
      // __typename, _id, title or descriptionShort cannot produce a Show; the remaining fields are
      // stored as given, null included.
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

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String title() {
      return this.title;
    }

    public HeroImage heroImage() {
      return this.heroImage;
    }

    public List<Banner> banner() {
      return this.banner;
    }

    public String descriptionShort() {
      return this.descriptionShort;
    }

    public List<Contestant> contestants() {
      return this.contestants;
    }

    public DigitalAudition digitalAudition() {
      return this.digitalAudition;
    }

    public Poll poll() {
      return this.poll;
    }

    /**
     * Writes the nine fields in index order 0 to 8, which mirrors the order in which Mapper.map
     * reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ShowsOnlyQuery.Show.$responseFields[0], __typename);
          // The cast to CustomTypeField is valid only because index 1 is built with forCustomType
          // in the static block; changing that entry's factory breaks this cast at run time.
          writer.writeCustom((ResponseField.CustomTypeField)ShowsOnlyQuery.Show.$responseFields[1], _id);
          writer.writeString(ShowsOnlyQuery.Show.$responseFields[2], title);
          // A nullable object field: when heroImage is absent, null is written instead of calling
          // marshaller() on a missing object.
          writer.writeObject(ShowsOnlyQuery.Show.$responseFields[3], heroImage != null ? heroImage.marshaller() : null);
          // Each banner element is written through its own marshaller; the same pattern is used
          // for contestants below.
          writer.writeList(ShowsOnlyQuery.Show.$responseFields[4], banner, new ResponseWriter.ListWriter() {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              Iterator iterator = list.iterator();

              while(iterator.hasNext()) {
                Banner item = (Banner)iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }

            }
          });
          writer.writeString(ShowsOnlyQuery.Show.$responseFields[5], descriptionShort);
          writer.writeList(ShowsOnlyQuery.Show.$responseFields[6], contestants, new ResponseWriter.ListWriter() {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              Iterator iterator = list.iterator();

              while(iterator.hasNext()) {
                Contestant item = (Contestant)iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }

            }
          });
          writer.writeObject(ShowsOnlyQuery.Show.$responseFields[7], digitalAudition != null ? digitalAudition.marshaller() : null);
          writer.writeObject(ShowsOnlyQuery.Show.$responseFields[8], poll != null ? poll.marshaller() : null);
        }
      };
    }

    /**
     * Built once from the field values, with nested objects using their own cached toString, and
     * then reused.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Show{__typename=" + this.__typename + ", _id=" + this._id + ", title=" + this.title + ", heroImage=" + this.heroImage + ", banner=" + this.banner + ", descriptionShort=" + this.descriptionShort + ", contestants=" + this.contestants + ", digitalAudition=" + this.digitalAudition + ", poll=" + this.poll + "}";
      }

      return this.$toString;
    }

    /**
     * Compares all nine fields. Mandatory fields use equals directly since the constructor
     * rejected nulls, while optional ones treat two nulls as equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof ShowsOnlyQuery.Show) {
        ShowsOnlyQuery.Show that = (ShowsOnlyQuery.Show)o;
        // The order of checks doesn't change the result, but the non-null fields come first so the
        // cheaper string comparisons can end the check early.
        return this.__typename.equals(that.__typename) && this._id.equals(that._id) && this.title.equals(that.title) && (this.heroImage == null ? that.heroImage == null : this.heroImage.equals(that.heroImage)) && (this.banner == null ? that.banner == null : this.banner.equals(that.banner)) && this.descriptionShort.equals(that.descriptionShort) && (this.contestants == null ? that.contestants == null : this.contestants.equals(that.contestants)) && (this.digitalAudition == null ? that.digitalAudition == null : this.digitalAudition.equals(that.digitalAudition)) && (this.poll == null ? that.poll == null : this.poll.equals(that.poll));
      } else {
        return false;
      }
    }

    /**
     * Folds each field in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, with 0 for a null optional field. int overflow wraps silently, which is
     * intended in this mixing scheme.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.heroImage == null ? 0 : this.heroImage.hashCode();
        h *= 1000003;
        h ^= this.banner == null ? 0 : this.banner.hashCode();
        h *= 1000003;
        h ^= this.descriptionShort.hashCode();
        h *= 1000003;
        h ^= this.contestants == null ? 0 : this.contestants.hashCode();
        h *= 1000003;
        h ^= this.digitalAudition == null ? 0 : this.digitalAudition.hashCode();
        h *= 1000003;
        h ^= this.poll == null ? 0 : this.poll.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Order in this array defines the indices used everywhere else in Show. The true/false
      // argument marks each field as nullable or required, and it agrees with which constructor
      // arguments are null-checked. _id uses the ID custom type rather than a plain string.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forObject("heroImage", "heroImage", null, true, Collections.emptyList()), ResponseField.forList("banner", "banner", null, true, Collections.emptyList()), ResponseField.forString("descriptionShort", "descriptionShort", null, false, Collections.emptyList()), ResponseField.forList("contestants", "contestants", null, true, Collections.emptyList()), ResponseField.forObject("digitalAudition", "digitalAudition", null, true, Collections.emptyList()), ResponseField.forObject("poll", "poll", null, true, Collections.emptyList())};
    }

    /**
     * Holds one child mapper per nested object type that a show can contain, all created together
     * with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Show> {
      final HeroImage.Mapper heroImageFieldMapper = new HeroImage.Mapper();
      final Banner.Mapper bannerFieldMapper = new Banner.Mapper();
      final Contestant.Mapper contestantFieldMapper = new Contestant.Mapper();
      final DigitalAudition.Mapper digitalAuditionFieldMapper = new DigitalAudition.Mapper();
      final Poll.Mapper pollFieldMapper = new Poll.Mapper();

      public Mapper() {
      }

      /**
       * Reads the fields in index order, using a nested object reader for each object field and a
       * list reader for each list field, then hands everything to the Show constructor.
       */
      public Show map(ResponseReader reader) {
        String __typename = reader.readString(ShowsOnlyQuery.Show.$responseFields[0]);
        // The value read for the ID custom type is cast to String; this holds only if the client's
        // adapter for that type produces a String.
        String _id = (String)reader.readCustomType((ResponseField.CustomTypeField)ShowsOnlyQuery.Show.$responseFields[1]);
        String title = reader.readString(ShowsOnlyQuery.Show.$responseFields[2]);
        // The ObjectReader runs only when the response actually contains a heroImage object;
        // otherwise readObject yields null for this nullable field.
        HeroImage heroImage = reader.readObject(ShowsOnlyQuery.Show.$responseFields[3], new ResponseReader.ObjectReader<HeroImage>() {
          public HeroImage read(ResponseReader reader) {
            return heroImageFieldMapper.map(reader);
          }
        });
        List<Banner> banner = reader.readList(ShowsOnlyQuery.Show.$responseFields[4], new ResponseReader.ListReader<Banner>() {
          public Banner read(ResponseReader.ListItemReader reader) {
            return reader.readObject(
                new ResponseReader.ObjectReader<Banner>() {
                  public Banner read(ResponseReader reader) {
                    return bannerFieldMapper.map(reader);
                  }
                }
            );
          }
        });
        String descriptionShort = reader.readString(ShowsOnlyQuery.Show.$responseFields[5]);
        List<Contestant> contestants = reader.readList(ShowsOnlyQuery.Show.$responseFields[6], new ResponseReader.ListReader<Contestant>() {
          public Contestant read(ResponseReader.ListItemReader reader) {
            return reader.readObject(
                new ResponseReader.ObjectReader<Contestant>() {
                  public Contestant read(ResponseReader reader) {
                    return contestantFieldMapper.map(reader);
                  }
                }
            );
          }
        });
        DigitalAudition digitalAudition = reader.readObject(ShowsOnlyQuery.Show.$responseFields[7], new ResponseReader.ObjectReader<DigitalAudition>() {
          public DigitalAudition read(ResponseReader reader) {
            return digitalAuditionFieldMapper.map(reader);
          }
        });
        Poll poll = reader.readObject(ShowsOnlyQuery.Show.$responseFields[8], new ResponseReader.ObjectReader<Poll>() {
          public Poll read(ResponseReader reader) {
            return pollFieldMapper.map(reader);
          }
        });
        // The constructor enforces the four mandatory fields, so a malformed response fails here
        // rather than yielding a half-filled Show.
        return new ShowsOnlyQuery.Show(__typename, _id, title, heroImage, banner, descriptionShort, contestants, digitalAudition, poll);
      }
    }
  }

  /**
   * The show's main image: an optional type and uri plus three optional size variants, each with
   * its own height, width and uri.
   */
  public static class HeroImage {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String type;
    final String uri;
    final Small small;
    final Medium medium;
    final Original original;

    /**
     * Only __typename is required; the other five arguments may be null, matching the true flags
     * in $responseFields.
     */
    public HeroImage(String __typename, String type, String uri, Small small, Medium medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String uri() {
      return this.uri;
    }

    public Small small() {
      return this.small;
    }

    public Medium medium() {
      return this.medium;
    }

    public Original original() {
      return this.original;
    }

    /**
     * Writes indices 0 to 5 in the same order that Mapper.map reads them, and passes null for each
     * missing size variant.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(HeroImage.$responseFields[0], __typename);
          writer.writeString(HeroImage.$responseFields[1], type);
          writer.writeString(HeroImage.$responseFields[2], uri);
          writer.writeObject(HeroImage.$responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject(HeroImage.$responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject(HeroImage.$responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Cached after the first call; it includes the nested Small, Medium and Original strings.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "HeroImage{__typename=" + this.__typename + ", type=" + this.type + ", uri=" + this.uri + ", small=" + this.small + ", medium=" + this.medium + ", original=" + this.original + "}";
      }

      return this.$toString;
    }

    /**
     * Six-way field comparison in which every field but __typename tolerates null on both sides.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof HeroImage) {
        HeroImage that = (HeroImage)o;
        return this.__typename.equals(that.__typename) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri)) && (this.small == null ? that.small == null : this.small.equals(that.small)) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium)) && (this.original == null ? that.original == null : this.original.equals(that.original));
      } else {
        return false;
      }
    }

    /**
     * Same multiply-then-XOR folding over six fields; a missing size variant adds 0, so a
     * HeroImage whose sizes are all absent hashes from __typename, type and uri alone.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.type == null ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        h *= 1000003;
        h ^= this.original == null ? 0 : this.original.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Index 0 is the only required entry; indices 3 to 5 are nested objects, each read and
      // written through its own class.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList()), ResponseField.forObject("original", "original", null, true, Collections.emptyList())};
    }

    /**
     * Owns one mapper for each of the three size variants.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();
      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();
      final Original.Mapper originalFieldMapper = new Original.Mapper();

      public Mapper() {
      }

      /**
       * Reads the scalar fields first and then each optional size object; an absent size comes
       * back as null without calling its mapper.
       */
      public HeroImage map(ResponseReader reader) {
        String __typename = reader.readString(HeroImage.$responseFields[0]);
        String type = reader.readString(HeroImage.$responseFields[1]);
        String uri = reader.readString(HeroImage.$responseFields[2]);
        Small small = reader.readObject(HeroImage.$responseFields[3], new ResponseReader.ObjectReader<Small>() {
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        Medium medium = reader.readObject(HeroImage.$responseFields[4], new ResponseReader.ObjectReader<Medium>() {
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        Original original = reader.readObject(HeroImage.$responseFields[5], new ResponseReader.ObjectReader<Original>() {
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        // Only __typename is checked by the constructor, so any of the other values may be null
        // here.
        return new HeroImage(__typename, type, uri, small, medium, original);
      }
    }
  }

  /**
   * Size variant under heroImage carrying optional pixel height and width as Integer, so an absent
   * dimension stays null instead of becoming 0.
   */
  public static class Small {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Integer height;
    final Integer width;
    final String uri;

    /**
     * Requires __typename only; height, width and uri may each be null.
     */
    public Small(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer height() {
      return this.height;
    }

    public Integer width() {
      return this.width;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Height and width are written as ints from indices 1 and 2 and the uri as a string; the order
     * matches Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small.$responseFields[0], __typename);
          writer.writeInt(Small.$responseFields[1], height);
          writer.writeInt(Small.$responseFields[2], width);
          writer.writeString(Small.$responseFields[3], uri);
        }
      };
    }

    /**
     * The string reflects null dimensions literally as "null" through string concatenation.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small{__typename=" + this.__typename + ", height=" + this.height + ", width=" + this.width + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Integer fields are compared with equals, not ==, so boxed values from different reads
     * compare by value.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small) {
        Small that = (Small)o;
        return this.__typename.equals(that.__typename) && (this.height == null ? that.height == null : this.height.equals(that.height)) && (this.width == null ? that.width == null : this.width.equals(that.width)) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Example, with a __typename whose hash is 65: 1 * 1000003 = 1000003, XOR 65 gives 999938,
     * times 1000003 wraps to -786380154, and XOR height 2 gives -786380156 before width and uri
     * are mixed in.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.height == null ? 0 : this.height.hashCode();
        h *= 1000003;
        h ^= this.width == null ? 0 : this.width.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Height and width use forInt, which pairs with readInt and writeInt in this class; changing
      // one without the others breaks the round trip.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("height", "height", null, true, Collections.emptyList()), ResponseField.forInt("width", "width", null, true, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper with no children, since Small holds only scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<Small> {
      public Mapper() {
      }

      /**
       * readInt returns a boxed Integer, so a missing height or width arrives as null rather than
       * failing.
       */
      public Small map(ResponseReader reader) {
        String __typename = reader.readString(Small.$responseFields[0]);
        Integer height = reader.readInt(Small.$responseFields[1]);
        Integer width = reader.readInt(Small.$responseFields[2]);
        String uri = reader.readString(Small.$responseFields[3]);
        return new Small(__typename, height, width, uri);
      }
    }
  }

  /**
   * Same shape and rules as Small, but a separate class. instanceof in equals means a Medium never
   * equals a Small even when all values match.
   */
  public static class Medium {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Integer height;
    final Integer width;
    final String uri;

    /**
     * Only __typename is null-checked; the dimensions and uri may be absent.
     */
    public Medium(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer height() {
      return this.height;
    }

    public Integer width() {
      return this.width;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Field order is __typename, height, width, uri, matching index order and Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium.$responseFields[0], __typename);
          writer.writeInt(Medium.$responseFields[1], height);
          writer.writeInt(Medium.$responseFields[2], width);
          writer.writeString(Medium.$responseFields[3], uri);
        }
      };
    }

    /**
     * Prefixed "Medium" so logs tell it apart from the other size variants with the same values.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium{__typename=" + this.__typename + ", height=" + this.height + ", width=" + this.width + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Nulls are equal only to nulls for height, width and uri.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium) {
        Medium that = (Medium)o;
        return this.__typename.equals(that.__typename) && (this.height == null ? that.height == null : this.height.equals(that.height)) && (this.width == null ? that.width == null : this.width.equals(that.width)) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Same four-step fold as Small; two Medium objects with equal fields always share a hash, as
     * equals requires.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.height == null ? 0 : this.height.hashCode();
        h *= 1000003;
        h ^= this.width == null ? 0 : this.width.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Four entries with only __typename required, identical in layout to Small's table.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("height", "height", null, true, Collections.emptyList()), ResponseField.forInt("width", "width", null, true, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Stateless leaf mapper for the medium-sized hero image.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium> {
      public Mapper() {
      }

      /**
       * Reads the four scalars in index order and constructs the result directly.
       */
      public Medium map(ResponseReader reader) {
        String __typename = reader.readString(Medium.$responseFields[0]);
        Integer height = reader.readInt(Medium.$responseFields[1]);
        Integer width = reader.readInt(Medium.$responseFields[2]);
        String uri = reader.readString(Medium.$responseFields[3]);
        return new Medium(__typename, height, width, uri);
      }
    }
  }

  /**
   * Third size variant of the hero image, with the same fields as Small and Medium but kept as its
   * own type.
   */
  public static class Original {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Integer height;
    final Integer width;
    final String uri;

    /**
     * Requires __typename; the remaining three values are optional.
     */
    public Original(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer height() {
      return this.height;
    }

    public Integer width() {
      return this.width;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Emits the four fields in table order, with ints for the dimensions.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Original.$responseFields[0], __typename);
          writer.writeInt(Original.$responseFields[1], height);
          writer.writeInt(Original.$responseFields[2], width);
          writer.writeString(Original.$responseFields[3], uri);
        }
      };
    }

    /**
     * Cached text naming the Original type and its four fields.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Original{__typename=" + this.__typename + ", height=" + this.height + ", width=" + this.width + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * instanceof restricts equality to other Original objects, so a Small with the same values is
     * never equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Original) {
        Original that = (Original)o;
        return this.__typename.equals(that.__typename) && (this.height == null ? that.height == null : this.height.equals(that.height)) && (this.width == null ? that.width == null : this.width.equals(that.width)) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Mixes four field hashes in declaration order; nulls contribute 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.height == null ? 0 : this.height.hashCode();
        h *= 1000003;
        h ^= this.width == null ? 0 : this.width.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // The same four-field layout as the other hero image sizes.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("height", "height", null, true, Collections.emptyList()), ResponseField.forInt("width", "width", null, true, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper with no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      public Mapper() {
      }

      /**
       * Reads __typename, height, width and uri in index order, then builds the object.
       */
      public Original map(ResponseReader reader) {
        String __typename = reader.readString(Original.$responseFields[0]);
        Integer height = reader.readInt(Original.$responseFields[1]);
        Integer width = reader.readInt(Original.$responseFields[2]);
        String uri = reader.readString(Original.$responseFields[3]);
        return new Original(__typename, height, width, uri);
      }
    }
  }

  /**
   * One element of the show's banner list, holding only optional medium and small images, each of
   * which carries just a uri.
   */
  public static class Banner {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Medium1 medium;
    final Small1 small;

    /**
     * Only __typename is enforced; both images may be null.
     */
    public Banner(String __typename, Medium1 medium, Small1 small) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.medium = medium;
      this.small = small;
    }

    public String __typename() {
      return this.__typename;
    }

    public Medium1 medium() {
      return this.medium;
    }

    public Small1 small() {
      return this.small;
    }

    /**
     * Writes medium before small, which follows the order in $responseFields rather than any size
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Banner.$responseFields[0], __typename);
          writer.writeObject(Banner.$responseFields[1], medium != null ? medium.marshaller() : null);
          writer.writeObject(Banner.$responseFields[2], small != null ? small.marshaller() : null);
        }
      };
    }

    /**
     * Built once and then reused, including the nested Medium1 and Small1 strings.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Banner{__typename=" + this.__typename + ", medium=" + this.medium + ", small=" + this.small + "}";
      }

      return this.$toString;
    }

    /**
     * Equal when __typename matches and both optional images match, with null equal only to null.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Banner) {
        Banner that = (Banner)o;
        return this.__typename.equals(that.__typename) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium)) && (this.small == null ? that.small == null : this.small.equals(that.small));
      } else {
        return false;
      }
    }

    /**
     * Three-field fold; a banner with no images hashes from __typename alone plus the two zero
     * contributions.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Index 1 is medium and index 2 is small, and Mapper.map reads them in that same order.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList())};
    }

    /**
     * Banner's images use Medium1 and Small1 rather than Medium and Small, because here they carry
     * only a uri and no dimensions.
     */
    public static final class Mapper implements ResponseFieldMapper<Banner> {
      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      public Mapper() {
      }

      /**
       * Called once per list element by Show.Mapper's list reader; it reads __typename and then
       * each optional image.
       */
      public Banner map(ResponseReader reader) {
        String __typename = reader.readString(Banner.$responseFields[0]);
        Medium1 medium = reader.readObject(Banner.$responseFields[1], new ResponseReader.ObjectReader<Medium1>() {
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        Small1 small = reader.readObject(Banner.$responseFields[2], new ResponseReader.ObjectReader<Small1>() {
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        // An absent image reaches the constructor as null, which it accepts.
        return new Banner(__typename, medium, small);
      }
    }
  }

  /**
   * Medium banner image holding only a uri; it is kept apart from Medium because the two select
   * different fields.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename is required and uri is optional.
     */
    public Medium1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Two-field writer, __typename then uri, matching indices 0 and 1.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium1.$responseFields[0], __typename);
          writer.writeString(Medium1.$responseFields[1], uri);
        }
      };
    }

    /**
     * The string is prefixed "Medium1" so it can be told apart from the other uri-only image
     * types, which would otherwise print the same way.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium1{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Equality needs the same class, the same __typename and an equal or jointly null uri.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium1) {
        Medium1 that = (Medium1)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Example, with a __typename whose hash is 65 and a null uri: 1000003 XOR 65 is 999938, times
     * 1000003 wraps to -786380154, and XOR 0 leaves -786380154 as the cached result.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Two entries: a required __typename and a nullable uri.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by Banner.Mapper for the medium image.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      public Mapper() {
      }

      /**
       * Reads the two strings in index order; a missing uri becomes null.
       */
      public Medium1 map(ResponseReader reader) {
        String __typename = reader.readString(Medium1.$responseFields[0]);
        String uri = reader.readString(Medium1.$responseFields[1]);
        return new Medium1(__typename, uri);
      }
    }
  }

  /**
   * Small banner image holding only a uri, with the same shape as Medium1.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * Requires __typename; uri may be null.
     */
    public Small1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename and uri in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small1.$responseFields[0], __typename);
          writer.writeString(Small1.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Small1.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small1{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Small1 and Medium1 with equal values are never equal to each other, because instanceof
     * checks the exact type.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small1) {
        Small1 that = (Small1)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold identical in arithmetic to Medium1; equal values in the two types hash alike,
     * but equals still separates them.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Same two-entry layout as Medium1.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by Banner.Mapper for the small image.
     */
    public static final class Mapper implements ResponseFieldMapper<Small1> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri and builds the value.
       */
      public Small1 map(ResponseReader reader) {
        String __typename = reader.readString(Small1.$responseFields[0]);
        String uri = reader.readString(Small1.$responseFields[1]);
        return new Small1(__typename, uri);
      }
    }
  }

  /**
   * A contestant listed directly under a show. _id and name are required alongside __typename,
   * while photos, location, votingCode and status are optional.
   */
  public static class Contestant {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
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
     * Argument order matches indices 0 to 8 in $responseFields.
     */
    public Contestant(String __typename, String _id, String name, ProfilePhoto profilePhoto, CoverPhoto coverPhoto, String country, String city, String votingCode, String status) {
      // Three null checks: a contestant entry lacking __typename, _id or name cannot be built,
      // which fails the whole mapping of that show's response.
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

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String name() {
      return this.name;
    }

    public ProfilePhoto profilePhoto() {
      return this.profilePhoto;
    }

    public CoverPhoto coverPhoto() {
      return this.coverPhoto;
    }

    public String country() {
      return this.country;
    }

    public String city() {
      return this.city;
    }

    public String votingCode() {
      return this.votingCode;
    }

    public String status() {
      return this.status;
    }

    /**
     * Writes nine fields in index order, with the ID written through the custom-type writer and
     * the two photo objects skipped as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Contestant.$responseFields[0], __typename);
          // The cast depends on index 1 being created by forCustomType in this class's table.
          writer.writeCustom((ResponseField.CustomTypeField)Contestant.$responseFields[1], _id);
          writer.writeString(Contestant.$responseFields[2], name);
          writer.writeObject(Contestant.$responseFields[3], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject(Contestant.$responseFields[4], coverPhoto != null ? coverPhoto.marshaller() : null);
          writer.writeString(Contestant.$responseFields[5], country);
          writer.writeString(Contestant.$responseFields[6], city);
          writer.writeString(Contestant.$responseFields[7], votingCode);
          writer.writeString(Contestant.$responseFields[8], status);
        }
      };
    }

    /**
     * Cached text covering all nine fields, with nested photo strings included.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Contestant{__typename=" + this.__typename + ", _id=" + this._id + ", name=" + this.name + ", profilePhoto=" + this.profilePhoto + ", coverPhoto=" + this.coverPhoto + ", country=" + this.country + ", city=" + this.city + ", votingCode=" + this.votingCode + ", status=" + this.status + "}";
      }

      return this.$toString;
    }

    /**
     * Required fields are compared directly and optional ones allow matching nulls.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Contestant) {
        Contestant that = (Contestant)o;
        return this.__typename.equals(that.__typename) && this._id.equals(that._id) && this.name.equals(that.name) && (this.profilePhoto == null ? that.profilePhoto == null : this.profilePhoto.equals(that.profilePhoto)) && (this.coverPhoto == null ? that.coverPhoto == null : this.coverPhoto.equals(that.coverPhoto)) && (this.country == null ? that.country == null : this.country.equals(that.country)) && (this.city == null ? that.city == null : this.city.equals(that.city)) && (this.votingCode == null ? that.votingCode == null : this.votingCode.equals(that.votingCode)) && (this.status == null ? that.status == null : this.status.equals(that.status));
      } else {
        return false;
      }
    }

    /**
     * Nine-step multiply-and-XOR fold in declaration order; changing the field order changes every
     * hash value, though not equality.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.profilePhoto == null ? 0 : this.profilePhoto.hashCode();
        h *= 1000003;
        h ^= this.coverPhoto == null ? 0 : this.coverPhoto.hashCode();
        h *= 1000003;
        h ^= this.country == null ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= this.city == null ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= this.votingCode == null ? 0 : this.votingCode.hashCode();
        h *= 1000003;
        h ^= this.status == null ? 0 : this.status.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Entries 0 to 2 are required and 3 to 8 nullable, mirroring the constructor's checks; _id
      // is read as the ID custom type.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.emptyList()), ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("city", "city", null, true, Collections.emptyList()), ResponseField.forString("votingCode", "votingCode", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, true, Collections.emptyList())};
    }

    /**
     * Holds mappers for the two photo objects a contestant may carry.
     */
    public static final class Mapper implements ResponseFieldMapper<Contestant> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();
      final CoverPhoto.Mapper coverPhotoFieldMapper = new CoverPhoto.Mapper();

      public Mapper() {
      }

      /**
       * Reads the strings and ID, then the two optional photo objects, then the four optional
       * strings, strictly in index order.
       */
      public Contestant map(ResponseReader reader) {
        String __typename = reader.readString(Contestant.$responseFields[0]);
        // As in Show, the value returned for the ID custom type is cast to String.
        String _id = (String)reader.readCustomType((ResponseField.CustomTypeField)Contestant.$responseFields[1]);
        String name = reader.readString(Contestant.$responseFields[2]);
        ProfilePhoto profilePhoto = reader.readObject(Contestant.$responseFields[3], new ResponseReader.ObjectReader<ProfilePhoto>() {
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        CoverPhoto coverPhoto = reader.readObject(Contestant.$responseFields[4], new ResponseReader.ObjectReader<CoverPhoto>() {
          public CoverPhoto read(ResponseReader reader) {
            return coverPhotoFieldMapper.map(reader);
          }
        });
        String country = reader.readString(Contestant.$responseFields[5]);
        String city = reader.readString(Contestant.$responseFields[6]);
        String votingCode = reader.readString(Contestant.$responseFields[7]);
        String status = reader.readString(Contestant.$responseFields[8]);
        // Null checks in the constructor decide whether this contestant, and so the enclosing
        // response, maps at all.
        return new Contestant(__typename, _id, name, profilePhoto, coverPhoto, country, city, votingCode, status);
      }
    }
  }

  /**
   * Profile photo of a show-level contestant, with optional small and medium uri-only images.
   */
  public static class ProfilePhoto {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Small2 small;
    final Medium2 medium;

    /**
     * Only __typename must be present; either image may be null.
     */
    public ProfilePhoto(String __typename, Small2 small, Medium2 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small2 small() {
      return this.small;
    }

    public Medium2 medium() {
      return this.medium;
    }

    /**
     * Writes small at index 1 and medium at index 2; the order differs from Banner, which lists
     * medium first.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ProfilePhoto.$responseFields[0], __typename);
          writer.writeObject(ProfilePhoto.$responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject(ProfilePhoto.$responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Cached text listing small and medium.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ProfilePhoto{__typename=" + this.__typename + ", small=" + this.small + ", medium=" + this.medium + "}";
      }

      return this.$toString;
    }

    /**
     * Compares __typename and both nullable image objects.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof ProfilePhoto) {
        ProfilePhoto that = (ProfilePhoto)o;
        return this.__typename.equals(that.__typename) && (this.small == null ? that.small == null : this.small.equals(that.small)) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium));
      } else {
        return false;
      }
    }

    /**
     * Three-step fold over __typename, small and medium.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Three entries: the required __typename and two nullable objects.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList())};
    }

    /**
     * Child mappers for the small and medium images of this photo.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      final Small2.Mapper small2FieldMapper = new Small2.Mapper();
      final Medium2.Mapper medium2FieldMapper = new Medium2.Mapper();

      public Mapper() {
      }

      /**
       * Reads __typename, then small, then medium, following the table.
       */
      public ProfilePhoto map(ResponseReader reader) {
        String __typename = reader.readString(ProfilePhoto.$responseFields[0]);
        Small2 small = reader.readObject(ProfilePhoto.$responseFields[1], new ResponseReader.ObjectReader<Small2>() {
          public Small2 read(ResponseReader reader) {
            return small2FieldMapper.map(reader);
          }
        });
        Medium2 medium = reader.readObject(ProfilePhoto.$responseFields[2], new ResponseReader.ObjectReader<Medium2>() {
          public Medium2 read(ResponseReader reader) {
            return medium2FieldMapper.map(reader);
          }
        });
        // Absent images stay null in the constructed photo.
        return new ProfilePhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Small profile image of a show-level contestant, holding only a uri.
   */
  public static class Small2 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Small2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes the two fields in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small2.$responseFields[0], __typename);
          writer.writeString(Small2.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Small2.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small2{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another Small2 with matching values.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small2) {
        Small2 that = (Small2)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold; a null uri contributes 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Required __typename and nullable uri.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by ProfilePhoto.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Small2> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri.
       */
      public Small2 map(ResponseReader reader) {
        String __typename = reader.readString(Small2.$responseFields[0]);
        String uri = reader.readString(Small2.$responseFields[1]);
        return new Small2(__typename, uri);
      }
    }
  }

  /**
   * Medium profile image of a show-level contestant, holding only a uri.
   */
  public static class Medium2 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Medium2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium2.$responseFields[0], __typename);
          writer.writeString(Medium2.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Medium2.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium2{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * instanceof keeps Medium2 from matching Small2 or any other uri-only type.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium2) {
        Medium2 that = (Medium2)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Same two-step fold used by every uri-only image type.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Two-entry layout matching Small2.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by ProfilePhoto.Mapper for the medium image.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium2> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri.
       */
      public Medium2 map(ResponseReader reader) {
        String __typename = reader.readString(Medium2.$responseFields[0]);
        String uri = reader.readString(Medium2.$responseFields[1]);
        return new Medium2(__typename, uri);
      }
    }
  }

  /**
   * Cover photo of a show-level contestant, with the same layout as ProfilePhoto but separate
   * image types.
   */
  public static class CoverPhoto {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Small3 small;
    final Medium3 medium;

    /**
     * Requires __typename; both images may be null.
     */
    public CoverPhoto(String __typename, Small3 small, Medium3 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small3 small() {
      return this.small;
    }

    public Medium3 medium() {
      return this.medium;
    }

    /**
     * Writes small then medium, matching indices 1 and 2.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(CoverPhoto.$responseFields[0], __typename);
          writer.writeObject(CoverPhoto.$responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject(CoverPhoto.$responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Cached text listing the two images.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CoverPhoto{__typename=" + this.__typename + ", small=" + this.small + ", medium=" + this.medium + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another CoverPhoto, never to a ProfilePhoto with the same content.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof CoverPhoto) {
        CoverPhoto that = (CoverPhoto)o;
        return this.__typename.equals(that.__typename) && (this.small == null ? that.small == null : this.small.equals(that.small)) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium));
      } else {
        return false;
      }
    }

    /**
     * Three-step fold over __typename and the two optional images.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Same three-entry layout as ProfilePhoto.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList())};
    }

    /**
     * Child mappers for this cover photo's two images.
     */
    public static final class Mapper implements ResponseFieldMapper<CoverPhoto> {
      final Small3.Mapper small3FieldMapper = new Small3.Mapper();
      final Medium3.Mapper medium3FieldMapper = new Medium3.Mapper();

      public Mapper() {
      }

      /**
       * Reads __typename, small and medium in table order.
       */
      public CoverPhoto map(ResponseReader reader) {
        String __typename = reader.readString(CoverPhoto.$responseFields[0]);
        Small3 small = reader.readObject(CoverPhoto.$responseFields[1], new ResponseReader.ObjectReader<Small3>() {
          public Small3 read(ResponseReader reader) {
            return small3FieldMapper.map(reader);
          }
        });
        Medium3 medium = reader.readObject(CoverPhoto.$responseFields[2], new ResponseReader.ObjectReader<Medium3>() {
          public Medium3 read(ResponseReader reader) {
            return medium3FieldMapper.map(reader);
          }
        });
        // Passes through any null image unchanged.
        return new CoverPhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Small cover image of a show-level contestant, holding only a uri.
   */
  public static class Small3 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Small3(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small3.$responseFields[0], __typename);
          writer.writeString(Small3.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Small3.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small3{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another Small3 with matching values.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small3) {
        Small3 that = (Small3)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold as in the other uri-only types.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Required __typename and nullable uri.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by CoverPhoto.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Small3> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri.
       */
      public Small3 map(ResponseReader reader) {
        String __typename = reader.readString(Small3.$responseFields[0]);
        String uri = reader.readString(Small3.$responseFields[1]);
        return new Small3(__typename, uri);
      }
    }
  }

  /**
   * Medium cover image of a show-level contestant, holding only a uri.
   */
  public static class Medium3 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Medium3(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium3.$responseFields[0], __typename);
          writer.writeString(Medium3.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Medium3.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium3{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Same-type, same-value equality only.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium3) {
        Medium3 that = (Medium3)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold; a null uri contributes 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Two-entry layout matching Small3.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    public static final class Mapper implements ResponseFieldMapper<Medium3> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri and builds the value.
       */
      public Medium3 map(ResponseReader reader) {
        String __typename = reader.readString(Medium3.$responseFields[0]);
        String uri = reader.readString(Medium3.$responseFields[1]);
        return new Medium3(__typename, uri);
      }
    }
  }

  /**
   * The show's optional audition entry. The flags are Boolean so that an absent value stays null
   * rather than turning into false, and endDateTime is kept as the raw string the server sent.
   */
  public static class DigitalAudition {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String title;
    final Boolean active;
    final String endDateTime;
    final Boolean auditionSubmitted;

    /**
     * Only __typename is required; the title, both flags and the end time may be null.
     */
    public DigitalAudition(String __typename, String title, Boolean active, String endDateTime, Boolean auditionSubmitted) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.active = active;
      this.endDateTime = endDateTime;
      this.auditionSubmitted = auditionSubmitted;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Boolean active() {
      return this.active;
    }

    public String endDateTime() {
      return this.endDateTime;
    }

    public Boolean auditionSubmitted() {
      return this.auditionSubmitted;
    }

    /**
     * Uses writeBoolean for indices 2 and 4 and writeString for the rest, matching the read calls
     * in Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(DigitalAudition.$responseFields[0], __typename);
          writer.writeString(DigitalAudition.$responseFields[1], title);
          writer.writeBoolean(DigitalAudition.$responseFields[2], active);
          writer.writeString(DigitalAudition.$responseFields[3], endDateTime);
          writer.writeBoolean(DigitalAudition.$responseFields[4], auditionSubmitted);
        }
      };
    }

    /**
     * Cached text; null flags print as "null", which keeps them distinct from false.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "DigitalAudition{__typename=" + this.__typename + ", title=" + this.title + ", active=" + this.active + ", endDateTime=" + this.endDateTime + ", auditionSubmitted=" + this.auditionSubmitted + "}";
      }

      return this.$toString;
    }

    /**
     * Boolean equality treats null, true and false as three separate states.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof DigitalAudition) {
        DigitalAudition that = (DigitalAudition)o;
        return this.__typename.equals(that.__typename) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.active == null ? that.active == null : this.active.equals(that.active)) && (this.endDateTime == null ? that.endDateTime == null : this.endDateTime.equals(that.endDateTime)) && (this.auditionSubmitted == null ? that.auditionSubmitted == null : this.auditionSubmitted.equals(that.auditionSubmitted));
      } else {
        return false;
      }
    }

    /**
     * Five-step fold. A null flag contributes 0, while Boolean.TRUE and Boolean.FALSE each have
     * their own non-zero hash, so null and false hash differently.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.title == null ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.active == null ? 0 : this.active.hashCode();
        h *= 1000003;
        h ^= this.endDateTime == null ? 0 : this.endDateTime.hashCode();
        h *= 1000003;
        h ^= this.auditionSubmitted == null ? 0 : this.auditionSubmitted.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Five entries with only __typename required; indices 2 and 4 are Boolean fields built with
      // forBoolean.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forBoolean("active", "active", null, true, Collections.emptyList()), ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.emptyList()), ResponseField.forBoolean("auditionSubmitted", "auditionSubmitted", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper with no children, since an audition holds only scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<DigitalAudition> {
      public Mapper() {
      }

      /**
       * Reads all five fields in index order; readBoolean yields a boxed value, so a missing flag
       * comes back as null.
       */
      public DigitalAudition map(ResponseReader reader) {
        String __typename = reader.readString(DigitalAudition.$responseFields[0]);
        String title = reader.readString(DigitalAudition.$responseFields[1]);
        Boolean active = reader.readBoolean(DigitalAudition.$responseFields[2]);
        String endDateTime = reader.readString(DigitalAudition.$responseFields[3]);
        Boolean auditionSubmitted = reader.readBoolean(DigitalAudition.$responseFields[4]);
        return new DigitalAudition(__typename, title, active, endDateTime, auditionSubmitted);
      }
    }
  }

  /**
   * The show's optional poll. Unlike Show and Contestant, its _id is nullable, and it holds its
   * own list of contestants typed as Contestant1.
   */
  public static class Poll {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String _id;
    final String startDateTime;
    final String endDateTime;
    final String title;
    final List<Contestant1> contestants;

    /**
     * Only __typename is null-checked, so a poll with no _id is accepted.
     */
    public Poll(String __typename, String _id, String startDateTime, String endDateTime, String title, List<Contestant1> contestants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.startDateTime = startDateTime;
      this.endDateTime = endDateTime;
      this.title = title;
      this.contestants = contestants;
    }

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String startDateTime() {
      return this.startDateTime;
    }

    public String endDateTime() {
      return this.endDateTime;
    }

    public String title() {
      return this.title;
    }

    public List<Contestant1> contestants() {
      return this.contestants;
    }

    /**
     * Writes six fields in index order; the contestants list is written element by element through
     * each Contestant1 marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Poll.$responseFields[0], __typename);
          // The cast relies on index 1 being a forCustomType entry; a null _id is passed to the
          // writer as is.
          writer.writeCustom((ResponseField.CustomTypeField)Poll.$responseFields[1], _id);
          writer.writeString(Poll.$responseFields[2], startDateTime);
          writer.writeString(Poll.$responseFields[3], endDateTime);
          writer.writeString(Poll.$responseFields[4], title);
          // Each element is cast to Contestant1, which holds because the constructor takes a
          // List<Contestant1>.
          writer.writeList(Poll.$responseFields[5], contestants, new ResponseWriter.ListWriter() {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              Iterator iterator = list.iterator();

              while(iterator.hasNext()) {
                Contestant1 item = (Contestant1)iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }

            }
          });
        }
      };
    }

    /**
     * Cached text including the nested contestant list.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Poll{__typename=" + this.__typename + ", _id=" + this._id + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ", title=" + this.title + ", contestants=" + this.contestants + "}";
      }

      return this.$toString;
    }

    /**
     * Compares all six fields, with _id tolerating null on both sides unlike the ids in Show and
     * Contestant.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Poll) {
        Poll that = (Poll)o;
        return this.__typename.equals(that.__typename) && (this._id == null ? that._id == null : this._id.equals(that._id)) && (this.startDateTime == null ? that.startDateTime == null : this.startDateTime.equals(that.startDateTime)) && (this.endDateTime == null ? that.endDateTime == null : this.endDateTime.equals(that.endDateTime)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.contestants == null ? that.contestants == null : this.contestants.equals(that.contestants));
      } else {
        return false;
      }
    }

    /**
     * Six-step fold; the list's own hash depends on element order, so reordered contestants hash
     * differently.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id == null ? 0 : this._id.hashCode();
        h *= 1000003;
        h ^= this.startDateTime == null ? 0 : this.startDateTime.hashCode();
        h *= 1000003;
        h ^= this.endDateTime == null ? 0 : this.endDateTime.hashCode();
        h *= 1000003;
        h ^= this.title == null ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.contestants == null ? 0 : this.contestants.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Index 1 is a nullable ID custom type and index 5 is a nullable list; every field except
      // __typename may be null.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forString("startDateTime", "startDateTime", null, true, Collections.emptyList()), ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forList("contestants", "contestants", null, true, Collections.emptyList())};
    }

    /**
     * One Contestant1 mapper shared by every element of the poll's list.
     */
    public static final class Mapper implements ResponseFieldMapper<Poll> {
      final Contestant1.Mapper contestant1FieldMapper = new Contestant1.Mapper();

      public Mapper() {
      }

      /**
       * Reads the five scalars, then the list, where each element is opened as an object and
       * passed to the Contestant1 mapper.
       */
      public Poll map(ResponseReader reader) {
        String __typename = reader.readString(Poll.$responseFields[0]);
        // A null _id passes through the cast unchanged, which the constructor then accepts.
        String _id = (String)reader.readCustomType((ResponseField.CustomTypeField)Poll.$responseFields[1]);
        String startDateTime = reader.readString(Poll.$responseFields[2]);
        String endDateTime = reader.readString(Poll.$responseFields[3]);
        String title = reader.readString(Poll.$responseFields[4]);
        List<Contestant1> contestants = reader.readList(Poll.$responseFields[5], new ResponseReader.ListReader<Contestant1>() {
          public Contestant1 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(
                new ResponseReader.ObjectReader<Contestant1>() {
                  public Contestant1 read(ResponseReader reader) {
                    return contestant1FieldMapper.map(reader);
                  }
                }
            );
          }
        });
        // Only __typename is enforced at this step; the list may be null or empty.
        return new Poll(__typename, _id, startDateTime, endDateTime, title, contestants);
      }
    }
  }

  /**
   * A contestant inside a poll. It selects the same fields as Contestant but is a separate type,
   * so the two never compare equal.
   */
  public static class Contestant1 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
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
     * Enforces __typename, _id and name as Contestant does; the other six may be null.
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

    public String __typename() {
      return this.__typename;
    }

    public String _id() {
      return this._id;
    }

    public String name() {
      return this.name;
    }

    public ProfilePhoto1 profilePhoto() {
      return this.profilePhoto;
    }

    public CoverPhoto1 coverPhoto() {
      return this.coverPhoto;
    }

    public String country() {
      return this.country;
    }

    public String city() {
      return this.city;
    }

    public String votingCode() {
      return this.votingCode;
    }

    public String status() {
      return this.status;
    }

    /**
     * Writes indices 0 to 8 in order, with null for any absent photo object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Contestant1.$responseFields[0], __typename);
          // Index 1 must stay a forCustomType entry for this cast to succeed.
          writer.writeCustom((ResponseField.CustomTypeField)Contestant1.$responseFields[1], _id);
          writer.writeString(Contestant1.$responseFields[2], name);
          writer.writeObject(Contestant1.$responseFields[3], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject(Contestant1.$responseFields[4], coverPhoto != null ? coverPhoto.marshaller() : null);
          writer.writeString(Contestant1.$responseFields[5], country);
          writer.writeString(Contestant1.$responseFields[6], city);
          writer.writeString(Contestant1.$responseFields[7], votingCode);
          writer.writeString(Contestant1.$responseFields[8], status);
        }
      };
    }

    /**
     * Cached text labeled Contestant1 so poll entries can be told apart from show-level
     * contestants.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Contestant1{__typename=" + this.__typename + ", _id=" + this._id + ", name=" + this.name + ", profilePhoto=" + this.profilePhoto + ", coverPhoto=" + this.coverPhoto + ", country=" + this.country + ", city=" + this.city + ", votingCode=" + this.votingCode + ", status=" + this.status + "}";
      }

      return this.$toString;
    }

    /**
     * Field-by-field comparison restricted to Contestant1 instances.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Contestant1) {
        Contestant1 that = (Contestant1)o;
        return this.__typename.equals(that.__typename) && this._id.equals(that._id) && this.name.equals(that.name) && (this.profilePhoto == null ? that.profilePhoto == null : this.profilePhoto.equals(that.profilePhoto)) && (this.coverPhoto == null ? that.coverPhoto == null : this.coverPhoto.equals(that.coverPhoto)) && (this.country == null ? that.country == null : this.country.equals(that.country)) && (this.city == null ? that.city == null : this.city.equals(that.city)) && (this.votingCode == null ? that.votingCode == null : this.votingCode.equals(that.votingCode)) && (this.status == null ? that.status == null : this.status.equals(that.status));
      } else {
        return false;
      }
    }

    /**
     * Nine-step fold in declaration order, identical in arithmetic to Contestant.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this._id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.profilePhoto == null ? 0 : this.profilePhoto.hashCode();
        h *= 1000003;
        h ^= this.coverPhoto == null ? 0 : this.coverPhoto.hashCode();
        h *= 1000003;
        h ^= this.country == null ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= this.city == null ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= this.votingCode == null ? 0 : this.votingCode.hashCode();
        h *= 1000003;
        h ^= this.status == null ? 0 : this.status.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Same nullability pattern as Contestant: the first three entries are required and the rest
      // optional.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.emptyList()), ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("city", "city", null, true, Collections.emptyList()), ResponseField.forString("votingCode", "votingCode", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, true, Collections.emptyList())};
    }

    /**
     * Mappers for the poll contestant's two photo types.
     */
    public static final class Mapper implements ResponseFieldMapper<Contestant1> {
      final ProfilePhoto1.Mapper profilePhoto1FieldMapper = new ProfilePhoto1.Mapper();
      final CoverPhoto1.Mapper coverPhoto1FieldMapper = new CoverPhoto1.Mapper();

      public Mapper() {
      }

      /**
       * Reads the fields in index order, the ID through the custom-type reader and cast to String,
       * the photos through nested object readers.
       */
      public Contestant1 map(ResponseReader reader) {
        String __typename = reader.readString(Contestant1.$responseFields[0]);
        String _id = (String)reader.readCustomType((ResponseField.CustomTypeField)Contestant1.$responseFields[1]);
        String name = reader.readString(Contestant1.$responseFields[2]);
        ProfilePhoto1 profilePhoto = reader.readObject(Contestant1.$responseFields[3], new ResponseReader.ObjectReader<ProfilePhoto1>() {
          public ProfilePhoto1 read(ResponseReader reader) {
            return profilePhoto1FieldMapper.map(reader);
          }
        });
        CoverPhoto1 coverPhoto = reader.readObject(Contestant1.$responseFields[4], new ResponseReader.ObjectReader<CoverPhoto1>() {
          public CoverPhoto1 read(ResponseReader reader) {
            return coverPhoto1FieldMapper.map(reader);
          }
        });
        String country = reader.readString(Contestant1.$responseFields[5]);
        String city = reader.readString(Contestant1.$responseFields[6]);
        String votingCode = reader.readString(Contestant1.$responseFields[7]);
        String status = reader.readString(Contestant1.$responseFields[8]);
        // A missing _id or name makes the constructor reject this entry.
        return new Contestant1(__typename, _id, name, profilePhoto, coverPhoto, country, city, votingCode, status);
      }
    }
  }

  /**
   * Profile photo of a poll contestant, with optional uri-only small and medium images.
   */
  public static class ProfilePhoto1 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Small4 small;
    final Medium4 medium;

    /**
     * Requires __typename; either image may be null.
     */
    public ProfilePhoto1(String __typename, Small4 small, Medium4 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small4 small() {
      return this.small;
    }

    public Medium4 medium() {
      return this.medium;
    }

    /**
     * Writes small then medium.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ProfilePhoto1.$responseFields[0], __typename);
          writer.writeObject(ProfilePhoto1.$responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject(ProfilePhoto1.$responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Cached text labeled ProfilePhoto1.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ProfilePhoto1{__typename=" + this.__typename + ", small=" + this.small + ", medium=" + this.medium + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another ProfilePhoto1, never to the show-level ProfilePhoto.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof ProfilePhoto1) {
        ProfilePhoto1 that = (ProfilePhoto1)o;
        return this.__typename.equals(that.__typename) && (this.small == null ? that.small == null : this.small.equals(that.small)) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium));
      } else {
        return false;
      }
    }

    /**
     * Three-step fold over __typename and both images.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Same three-entry layout as the other photo types.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList())};
    }

    /**
     * Child mappers for the two images.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto1> {
      final Small4.Mapper small4FieldMapper = new Small4.Mapper();
      final Medium4.Mapper medium4FieldMapper = new Medium4.Mapper();

      public Mapper() {
      }

      /**
       * Reads __typename, small and medium in table order.
       */
      public ProfilePhoto1 map(ResponseReader reader) {
        String __typename = reader.readString(ProfilePhoto1.$responseFields[0]);
        Small4 small = reader.readObject(ProfilePhoto1.$responseFields[1], new ResponseReader.ObjectReader<Small4>() {
          public Small4 read(ResponseReader reader) {
            return small4FieldMapper.map(reader);
          }
        });
        Medium4 medium = reader.readObject(ProfilePhoto1.$responseFields[2], new ResponseReader.ObjectReader<Medium4>() {
          public Medium4 read(ResponseReader reader) {
            return medium4FieldMapper.map(reader);
          }
        });
        // Absent images remain null.
        return new ProfilePhoto1(__typename, small, medium);
      }
    }
  }

  /**
   * Small profile image of a poll contestant, holding only a uri.
   */
  public static class Small4 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Small4(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small4.$responseFields[0], __typename);
          writer.writeString(Small4.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Small4.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small4{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Same-type, same-value equality.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small4) {
        Small4 that = (Small4)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold as in the other uri-only images.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Required __typename and nullable uri.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by ProfilePhoto1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Small4> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri.
       */
      public Small4 map(ResponseReader reader) {
        String __typename = reader.readString(Small4.$responseFields[0]);
        String uri = reader.readString(Small4.$responseFields[1]);
        return new Small4(__typename, uri);
      }
    }
  }

  /**
   * Medium profile image of a poll contestant, holding only a uri.
   */
  public static class Medium4 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Medium4(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium4.$responseFields[0], __typename);
          writer.writeString(Medium4.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Medium4.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium4{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another Medium4.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium4) {
        Medium4 that = (Medium4)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold; a null uri adds 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Two-entry layout matching Small4.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    public static final class Mapper implements ResponseFieldMapper<Medium4> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri and builds the value.
       */
      public Medium4 map(ResponseReader reader) {
        String __typename = reader.readString(Medium4.$responseFields[0]);
        String uri = reader.readString(Medium4.$responseFields[1]);
        return new Medium4(__typename, uri);
      }
    }
  }

  /**
   * Cover photo of a poll contestant, with optional small and medium images.
   */
  public static class CoverPhoto1 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final Small5 small;
    final Medium5 medium;

    /**
     * Requires __typename; both images may be null.
     */
    public CoverPhoto1(String __typename, Small5 small, Medium5 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    public Small5 small() {
      return this.small;
    }

    public Medium5 medium() {
      return this.medium;
    }

    /**
     * Writes small then medium, following indices 1 and 2.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(CoverPhoto1.$responseFields[0], __typename);
          writer.writeObject(CoverPhoto1.$responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject(CoverPhoto1.$responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Cached text labeled CoverPhoto1.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CoverPhoto1{__typename=" + this.__typename + ", small=" + this.small + ", medium=" + this.medium + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another CoverPhoto1 with matching parts.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof CoverPhoto1) {
        CoverPhoto1 that = (CoverPhoto1)o;
        return this.__typename.equals(that.__typename) && (this.small == null ? that.small == null : this.small.equals(that.small)) && (this.medium == null ? that.medium == null : this.medium.equals(that.medium));
      } else {
        return false;
      }
    }

    /**
     * Three-step fold over __typename, small and medium.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.small == null ? 0 : this.small.hashCode();
        h *= 1000003;
        h ^= this.medium == null ? 0 : this.medium.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Three entries: the required __typename and two nullable images.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("small", "small", null, true, Collections.emptyList()), ResponseField.forObject("medium", "medium", null, true, Collections.emptyList())};
    }

    /**
     * Child mappers for this cover photo's two images.
     */
    public static final class Mapper implements ResponseFieldMapper<CoverPhoto1> {
      final Small5.Mapper small5FieldMapper = new Small5.Mapper();
      final Medium5.Mapper medium5FieldMapper = new Medium5.Mapper();

      public Mapper() {
      }

      /**
       * Reads __typename, small and medium in order.
       */
      public CoverPhoto1 map(ResponseReader reader) {
        String __typename = reader.readString(CoverPhoto1.$responseFields[0]);
        Small5 small = reader.readObject(CoverPhoto1.$responseFields[1], new ResponseReader.ObjectReader<Small5>() {
          public Small5 read(ResponseReader reader) {
            return small5FieldMapper.map(reader);
          }
        });
        Medium5 medium = reader.readObject(CoverPhoto1.$responseFields[2], new ResponseReader.ObjectReader<Medium5>() {
          public Medium5 read(ResponseReader reader) {
            return medium5FieldMapper.map(reader);
          }
        });
        // Null images pass straight into the constructor.
        return new CoverPhoto1(__typename, small, medium);
      }
    }
  }

  /**
   * Small cover image of a poll contestant, holding only a uri.
   */
  public static class Small5 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Small5(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Small5.$responseFields[0], __typename);
          writer.writeString(Small5.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Small5.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Small5{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Same-type, same-value equality.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Small5) {
        Small5 that = (Small5)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold; a null uri adds 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Required __typename and nullable uri.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    /**
     * Leaf mapper used by CoverPhoto1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Small5> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri.
       */
      public Small5 map(ResponseReader reader) {
        String __typename = reader.readString(Small5.$responseFields[0]);
        String uri = reader.readString(Small5.$responseFields[1]);
        return new Small5(__typename, uri);
      }
    }
  }

  /**
   * Medium cover image of a poll contestant, holding only a uri; it is the deepest leaf under the
   * poll branch.
   */
  public static class Medium5 {
    static final ResponseField[] $responseFields;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String uri;

    /**
     * __typename required, uri optional.
     */
    public Medium5(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Medium5.$responseFields[0], __typename);
          writer.writeString(Medium5.$responseFields[1], uri);
        }
      };
    }

    /**
     * Cached text labeled Medium5.
     */
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Medium5{__typename=" + this.__typename + ", uri=" + this.uri + "}";
      }

      return this.$toString;
    }

    /**
     * Equal only to another Medium5 with matching values.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (o instanceof Medium5) {
        Medium5 that = (Medium5)o;
        return this.__typename.equals(that.__typename) && (this.uri == null ? that.uri == null : this.uri.equals(that.uri));
      } else {
        return false;
      }
    }

    /**
     * Two-step fold as in every uri-only image type.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    static {
      // Two-entry layout matching Small5.
      $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList())};
    }

    public static final class Mapper implements ResponseFieldMapper<Medium5> {
      public Mapper() {
      }

      /**
       * Reads __typename then uri; this is where the poll branch's chain of mappers ends.
       */
      public Medium5 map(ResponseReader reader) {
        String __typename = reader.readString(Medium5.$responseFields[0]);
        String uri = reader.readString(Medium5.$responseFields[1]);
        return new Medium5(__typename, uri);
      }
    }
  }
}
