/*
 * Defines one GraphQL query for the Apollo Android client that fetches a single show by its ID,
 * together with its images, contestants, audition, poll, staff, video categories and galleries.
 * ShowQuery carries the query text, its identifier and name, and a Variables object holding the
 * one showId argument. Parsing runs top down: Data.Mapper reads the "show" object through
 * Show.Mapper, which hands each nested object or list item to the mapper of its type, down to
 * Media and Image. Each nested class keeps a static $responseFields array whose positions are
 * shared by its mapper, which reads fields, and by its marshaller, which writes them back in the
 * same order.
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
 * Uses Data both as the raw response type and as the wrapped result type, so wrapData has nothing
 * to convert; Variables is the third type argument. Instances hold no state beyond the variables
 * set at construction.
 */
public final class ShowQuery implements Query<ShowQuery.Data, ShowQuery.Data, ShowQuery.Variables> {
  /**
   * Returned unchanged by operationId() for every instance, so all ShowQuery objects report the
   * same identifier whatever showId they carry.
   */
  public static final String OPERATION_ID = "0a88b21d555f822191b6e63b0bf8addb7b776092b95fe50ed3622219e8730ebf";

  /**
   * Full GraphQL text, with $showId as its only variable. Every selection set in it asks for
   * __typename first. Its nesting must match the $responseFields arrays of the nested classes
   * below: a field added to the text but not to the matching array is never read, and a field in
   * an array but absent from the text is not present in the response.
   */
  public static final String QUERY_DOCUMENT = "query ShowQuery($showId: ID!) {\n"
      + "  show(id: $showId) {\n"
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
      + "    descriptionShort\n"
      + "    descriptionFull\n"
      + "    contestants {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      description\n"
      + "      profilePhoto {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "      coverPhoto {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "      country\n"
      + "      city\n"
      + "      votingCode\n"
      + "      respectId\n"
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
      + "      title\n"
      + "      startDateTime\n"
      + "      endDateTime\n"
      + "      contestants {\n"
      + "        __typename\n"
      + "        _id\n"
      + "        name\n"
      + "        description\n"
      + "        profilePhoto {\n"
      + "          __typename\n"
      + "          type\n"
      + "          uri\n"
      + "          small {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          original {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "        coverPhoto {\n"
      + "          __typename\n"
      + "          type\n"
      + "          uri\n"
      + "          small {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          original {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "        country\n"
      + "        city\n"
      + "        votingCode\n"
      + "        respectId\n"
      + "        status\n"
      + "      }\n"
      + "    }\n"
      + "    staffs {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      staffs {\n"
      + "        __typename\n"
      + "        _id\n"
      + "        name\n"
      + "        descriptionShort\n"
      + "        descriptionFull\n"
      + "        heroImage {\n"
      + "          __typename\n"
      + "          type\n"
      + "          uri\n"
      + "          small {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          original {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "        banner {\n"
      + "          __typename\n"
      + "          type\n"
      + "          uri\n"
      + "          small {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          original {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    videoCategories {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      slug\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "      videos {\n"
      + "        __typename\n"
      + "        _id\n"
      + "        title\n"
      + "        duration\n"
      + "        postedOn\n"
      + "        uri\n"
      + "        thumbnail {\n"
      + "          __typename\n"
      + "          type\n"
      + "          uri\n"
      + "          small {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          medium {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "          original {\n"
      + "            __typename\n"
      + "            height\n"
      + "            width\n"
      + "            uri\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    gallery {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      postedOn\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "      media {\n"
      + "        __typename\n"
      + "        type\n"
      + "        uri\n"
      + "        small {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          height\n"
      + "          width\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared anonymous instance whose name() returns the operation name declared in the
   * query text, so name() on every ShowQuery returns this same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ShowQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced; it is what variables() hands out.
   */
  private final ShowQuery.Variables variables;

  /**
   * Takes the ID of the show to fetch; for example new ShowQuery("abc") yields variables whose
   * valueMap is {showId=abc}.
   */
  public ShowQuery(String showId) {
    // Rejects a null ID here, before Variables is built, because the Variables constructor stores
    // whatever it is given without a check, and the query declares showId as a non-null ID.
    Utils.checkNotNull(showId, "showId == null");
    variables = new ShowQuery.Variables(showId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the same constant for every instance; the text never embeds the show ID, which travels
   * separately in the variables.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the one Variables object made in the constructor, not a copy, so callers see the same
   * showId on each call.
   */
  @Override
  public ShowQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and with it a full new tree of nested mappers, since
   * every Mapper builds its child mappers in field initializers.
   */
  @Override
  public ResponseFieldMapper<ShowQuery.Data> responseFieldMapper() {
    return new ShowQuery.Data.Mapper();
  }

  /**
   * Returns its argument as it is: the raw and wrapped data types are both Data, so there is no
   * wrapper to build.
   */
  @Override
  public ShowQuery.Data wrapData(ShowQuery.Data data) {
    return data;
  }

  /**
   * Returns the shared OPERATION_NAME instance rather than creating a new one.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the single showId argument in two forms: a map for code that reads variables by name,
   * and an InputFieldMarshaller that writes it out with the ID scalar type.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept apart from valueMap so the marshaller can write it directly without a map lookup.
     */
    private final String showId;

    /**
     * Marked transient so it is left out of Java serialization; a LinkedHashMap keeps its entries
     * in insertion order when iterated.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String showId) {
      this.showId = showId;
      // This key, the $showId variable in QUERY_DOCUMENT and the "variableName" entry in
      // Data.$responseFields all spell the same name; they must agree for the variable to be
      // matched by name.
      this.valueMap.put("showId", showId);
    }

    /**
     * Returns a read-only view over the live map, so callers cannot put or remove entries; each
     * call wraps the same map again.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new anonymous marshaller on each call; it reads the showId field of this Variables
     * object, not the map.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a custom scalar of type CustomType.ID rather than as a plain string, so the
          // client's ID adapter decides how the value is encoded.
          writer.writeCustom("showId", CustomType.ID, showId);
        }
      };
    }
  }

  /**
   * Root of the response tree: holds the one top-level field, show, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the top-level show field. Its arguments map says the id argument takes the value
     * of the showId variable instead of a literal, and the true flag marks the field as optional,
     * so a null show is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("show", "show", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "showId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Left null when the response has no show; the constructor does not check it.
     */
    final Show show;

    public Data(Show show) {
      this.show = show;
    }

    public Show show() {
      return this.show;
    }

    /**
     * Writes this object back through a ResponseWriter using the same field description the mapper
     * reads with; each call returns a new marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when show is null, so the writer records a null field instead
          // of calling into a missing object.
          writer.writeObject($responseFields[0], show != null ? show.marshaller() : null);
        }
      };
    }

    /**
     * Reads a Data from a ResponseReader; holds one Show.Mapper that it reuses on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper; since Show.Mapper builds its own child mappers, this line
       * creates the whole mapper tree down to Image.Mapper.
       */
      final Show.Mapper showFieldMapper = new Show.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader hands a nested reader for the show object to the ObjectReader, which
        // delegates to Show.Mapper; the result is whatever Show.Mapper builds from it.
        final Show show = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Show>() {
          @Override
          public Show read(ResponseReader reader) {
            return showFieldMapper.map(reader);
          }
        });
        // Wraps the parsed show, null or not, without further checks.
        return new Data(show);
      }
    }
  }

  /**
   * Immutable value for the show object. Four fields are required (__typename, _id, title and
   * descriptionShort) and are checked in the constructor; every other field, including each object
   * and list, may be null.
   */
  public static class Show {
    /**
     * Order matters: the marshaller and the mapper both address these entries by index, so index 4
     * is banner in both. Inserting a field in the middle shifts every later index, and both the
     * reads and the writes must then change together. The fourth argument is the optional flag,
     * false for the four required fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banner", "banner", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionShort", "descriptionShort", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionFull", "descriptionFull", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contestants", "contestants", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("digitalAudition", "digitalAudition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("poll", "poll", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("staffs", "staffs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videoCategories", "videoCategories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Fields are package-private and Show defines no accessors, so only code in this package can
     * read them.
     */
    final String __typename;
    final String _id;
    final String title;
    /**
     * A single Media object, while banner below is a list of Media; both use the same selection in
     * the query text.
     */
    final Media heroImage;
    final List<Media> banner;
    final String descriptionShort;
    final String descriptionFull;
    final List<Contestant> contestants;
    final DigitalAudition digitalAudition;
    final Poll poll;
    final List<StaffCategory> staffs;
    final List<VideoCategory> videoCategories;
    final List<Gallery> gallery;

    /**
     * Argument order matches the $responseFields order, which is also the order in which
     * Mapper.map passes its local values.
     */
    public Show(String __typename, String _id, String title, Media heroImage, List<Media> banner, String descriptionShort, String descriptionFull, List<Contestant> contestants, DigitalAudition digitalAudition, Poll poll, List<StaffCategory> staffs, List<VideoCategory> videoCategories, List<Gallery> gallery) {
      // Utils.checkNotNull throws with the given message when the value is null, so a response
      // lacking a required field fails here instead of building a partial Show.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Optional fields are stored as given, null included, with no defaulting.
      this.heroImage = heroImage;
      this.banner = banner;
      this.descriptionShort = Utils.checkNotNull(descriptionShort, "descriptionShort == null");
      this.descriptionFull = descriptionFull;
      this.contestants = contestants;
      this.digitalAudition = digitalAudition;
      this.poll = poll;
      this.staffs = staffs;
      this.videoCategories = videoCategories;
      this.gallery = gallery;
    }

    /**
     * Emits the fields in the same index order as $responseFields; object fields are written
     * through their own marshallers and lists through ListWriter callbacks.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ID field is written as a custom type; the cast is needed because writeCustom takes
          // a CustomTypeField and the array is typed as plain ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          // A null heroImage becomes a null marshaller, the same pattern used for every
          // single-object field below.
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
          // The writer calls this ListWriter with the list it was given, and the ListWriter writes
          // each element as an object through that element's own marshaller.
          writer.writeList($responseFields[4], banner, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to List<Media>; the cast is unchecked and
              // holds only because banner is the list passed in this call.
              for (Media $item : (List<Media>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Resumes the scalar fields at index 5 after the two media fields, keeping the same
          // order as the query text.
          writer.writeString($responseFields[5], descriptionShort);
          writer.writeString($responseFields[6], descriptionFull);
          writer.writeList($responseFields[7], contestants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Contestant $item : (List<Contestant>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // digitalAudition and poll are single objects, so they use writeObject with a null check
          // rather than writeList.
          writer.writeObject($responseFields[8], digitalAudition != null ? digitalAudition.marshaller() : null);
          writer.writeObject($responseFields[9], poll != null ? poll.marshaller() : null);
          writer.writeList($responseFields[10], staffs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (StaffCategory $item : (List<StaffCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[11], videoCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VideoCategory $item : (List<VideoCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Gallery $item : (List<Gallery>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Turns one show object from the reader into a Show. It holds one mapper per nested type and
     * reuses it for every object or list item of that type; these mappers hold only other mappers,
     * so they keep no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Show> {
      /**
       * Shared by heroImage and every banner item, since both are Media with the same selection.
       */
      final Media.Mapper mediaFieldMapper = new Media.Mapper();
      final Contestant.Mapper contestantFieldMapper = new Contestant.Mapper();
      final DigitalAudition.Mapper digitalAuditionFieldMapper = new DigitalAudition.Mapper();
      final Poll.Mapper pollFieldMapper = new Poll.Mapper();
      final StaffCategory.Mapper staffCategoryFieldMapper = new StaffCategory.Mapper();
      final VideoCategory.Mapper videoCategoryFieldMapper = new VideoCategory.Mapper();
      final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

      /**
       * Reads the fields in $responseFields order and only then calls the Show constructor, so a
       * required field that comes back null makes the constructor throw after all fields have been
       * read.
       */
      @Override
      public Show map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom-type path and assigned to String, so whatever
        // the ID adapter yields must be a String.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // The nested reader passed in is scoped to the heroImage object, so Media.Mapper reads
        // type, uri and the three image sizes from it.
        final Media heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // For lists the reader calls the ListReader once per element; each element is read as an
        // object and mapped with the same Media.Mapper, giving a list in response order.
        final List<Media> banner = reader.readList($responseFields[4], new ResponseReader.ListReader<Media>() {
          @Override
          public Media read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
              @Override
              public Media read(ResponseReader reader) {
                return mediaFieldMapper.map(reader);
              }
            });
          }
        });
        final String descriptionShort = reader.readString($responseFields[5]);
        final String descriptionFull = reader.readString($responseFields[6]);
        // Same list pattern as banner, with each contestant handed to Contestant.Mapper.
        final List<Contestant> contestants = reader.readList($responseFields[7], new ResponseReader.ListReader<Contestant>() {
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
        // digitalAudition is a single object read through DigitalAudition.Mapper.
        final DigitalAudition digitalAudition = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<DigitalAudition>() {
          @Override
          public DigitalAudition read(ResponseReader reader) {
            return digitalAuditionFieldMapper.map(reader);
          }
        });
        // poll is also a single object; its own mapper reads the poll's contestants list with a
        // separate Contestant.Mapper instance.
        final Poll poll = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Poll>() {
          @Override
          public Poll read(ResponseReader reader) {
            return pollFieldMapper.map(reader);
          }
        });
        // Each element of staffs is a StaffCategory, which itself holds a list named staffs of
        // Staff objects, so the same field name appears at two depths.
        final List<StaffCategory> staffs = reader.readList($responseFields[10], new ResponseReader.ListReader<StaffCategory>() {
          @Override
          public StaffCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StaffCategory>() {
              @Override
              public StaffCategory read(ResponseReader reader) {
                return staffCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // Each video category brings its own list of videos, so this step reads two levels of
        // lists.
        final List<VideoCategory> videoCategories = reader.readList($responseFields[11], new ResponseReader.ListReader<VideoCategory>() {
          @Override
          public VideoCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VideoCategory>() {
              @Override
              public VideoCategory read(ResponseReader reader) {
                return videoCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // gallery is a list even though its name is singular; each entry is a Gallery with its own
        // media list.
        final List<Gallery> gallery = reader.readList($responseFields[12], new ResponseReader.ListReader<Gallery>() {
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
        // The arguments follow the constructor's parameter order; swapping two String arguments
        // such as title and descriptionShort would compile but store each value in the other's
        // field.
        return new Show(__typename, _id, title, heroImage, banner, descriptionShort, descriptionFull, contestants, digitalAudition, poll, staffs, videoCategories, gallery);
      }
    }
  }

  /**
   * Used both in the show's contestants list and in the poll's contestants list; both selections
   * in the query text ask for the same fields, so one class serves both.
   */
  public static class Contestant {
    /**
     * Eleven fields, of which only __typename, _id and name are required. Indexes 4 and 5 are the
     * two Media objects, and the rest are nullable strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("votingCode", "votingCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("respectId", "respectId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String name;
    final String description;
    final Media profilePhoto;
    final Media coverPhoto;
    final String country;
    final String city;
    final String votingCode;
    final String respectId;
    final String status;

    /**
     * Checks the three required fields and stores the rest as given.
     */
    public Contestant(String __typename, String _id, String name, String description, Media profilePhoto, Media coverPhoto, String country, String city, String votingCode, String respectId, String status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.description = description;
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
      this.country = country;
      this.city = city;
      this.votingCode = votingCode;
      this.respectId = respectId;
      this.status = status;
    }

    /**
     * Writes all eleven fields in index order; only profilePhoto and coverPhoto go through nested
     * marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], description);
          // Both photos are Media values and fall back to a null marshaller when absent.
          writer.writeObject($responseFields[4], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[5], coverPhoto != null ? coverPhoto.marshaller() : null);
          writer.writeString($responseFields[6], country);
          writer.writeString($responseFields[7], city);
          writer.writeString($responseFields[8], votingCode);
          writer.writeString($responseFields[9], respectId);
          writer.writeString($responseFields[10], status);
        }
      };
    }

    /**
     * Holds a single Media.Mapper used for both photo fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Contestant> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Contestant map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // profilePhoto and coverPhoto are read with the same mapper; each read gets a reader
        // scoped to its own object, so the two do not interfere.
        final Media profilePhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        final Media coverPhoto = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // The location and voting fields are read as plain strings with no parsing or validation.
        final String country = reader.readString($responseFields[6]);
        final String city = reader.readString($responseFields[7]);
        final String votingCode = reader.readString($responseFields[8]);
        final String respectId = reader.readString($responseFields[9]);
        final String status = reader.readString($responseFields[10]);
        // Builds the Contestant after all reads; a null _id or name from the response makes the
        // constructor throw here.
        return new Contestant(__typename, _id, name, description, profilePhoto, coverPhoto, country, city, votingCode, respectId, status);
      }
    }
  }

  /**
   * The show's digital audition settings. Only __typename is required, so an audition with every
   * other field null is still accepted.
   */
  public static class DigitalAudition {
    /**
     * active and auditionSubmitted are declared as Boolean fields, while endDateTime is read as a
     * string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("auditionSubmitted", "auditionSubmitted", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String title;
    /**
     * Boxed Boolean so that a missing value stays null rather than becoming false.
     */
    final Boolean active;
    /**
     * Kept as the raw string from the response; no date parsing happens in this class.
     */
    final String endDateTime;
    final Boolean auditionSubmitted;

    public DigitalAudition(String __typename, String title, Boolean active, String endDateTime, Boolean auditionSubmitted) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.active = active;
      this.endDateTime = endDateTime;
      this.auditionSubmitted = auditionSubmitted;
    }

    /**
     * Writes the five fields in index order; writeBoolean receives the boxed value, null included.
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
     * Has no nested mappers because every field of DigitalAudition is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<DigitalAudition> {
      @Override
      public DigitalAudition map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Read into a boxed Boolean so a null value from the response can be kept.
        final Boolean active = reader.readBoolean($responseFields[2]);
        final String endDateTime = reader.readString($responseFields[3]);
        final Boolean auditionSubmitted = reader.readBoolean($responseFields[4]);
        return new DigitalAudition(__typename, title, active, endDateTime, auditionSubmitted);
      }
    }
  }

  /**
   * A poll attached to the show, with its time window and the contestants taking part. Unlike
   * every other type here that has an _id, its _id is optional and not checked.
   */
  public static class Poll {
    /**
     * Index 1 is declared with the optional flag true, so a poll without an ID passes both the
     * mapper and the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDateTime", "startDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateTime", "endDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contestants", "contestants", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final String startDateTime;
    final String endDateTime;
    final List<Contestant> contestants;

    public Poll(String __typename, String _id, String title, String startDateTime, String endDateTime, List<Contestant> contestants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a null check, matching the optional flag at index 1 of $responseFields.
      this._id = _id;
      this.title = title;
      this.startDateTime = startDateTime;
      this.endDateTime = endDateTime;
      this.contestants = contestants;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], startDateTime);
          writer.writeString($responseFields[4], endDateTime);
          // Writes each contestant through Contestant's own marshaller, the same one used for the
          // show's contestants list.
          writer.writeList($responseFields[5], contestants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Contestant $item : (List<Contestant>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Poll> {
      /**
       * A separate Contestant.Mapper from the one in Show.Mapper; each carries its own
       * Media.Mapper.
       */
      final Contestant.Mapper contestantFieldMapper = new Contestant.Mapper();

      @Override
      public Poll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // _id still goes through the custom-type path even though it may be null here.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String startDateTime = reader.readString($responseFields[3]);
        final String endDateTime = reader.readString($responseFields[4]);
        // Reads the poll's contestants with the same element pattern as the show's list.
        final List<Contestant> contestants = reader.readList($responseFields[5], new ResponseReader.ListReader<Contestant>() {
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
        // Only a null __typename can make this constructor throw.
        return new Poll(__typename, _id, title, startDateTime, endDateTime, contestants);
      }
    }
  }

  /**
   * A titled group of staff members; the show's staffs field is a list of these, and each holds
   * its own list of Staff.
   */
  public static class StaffCategory {
    /**
     * _id is required here, but title and the inner staffs list are not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("staffs", "staffs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final List<Staff> staffs;

    /**
     * Checks __typename and _id; title and staffs may be null.
     */
    public StaffCategory(String __typename, String _id, String title, List<Staff> staffs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.staffs = staffs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          // Writes the inner list of Staff objects, each through Staff's marshaller.
          writer.writeList($responseFields[3], staffs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Staff $item : (List<Staff>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<StaffCategory> {
      /**
       * One Staff.Mapper per StaffCategory.Mapper, reused for each staff member in the inner list.
       */
      final Staff.Mapper staffFieldMapper = new Staff.Mapper();

      @Override
      public StaffCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each element of the inner list is read as an object and mapped to a Staff.
        final List<Staff> staffs = reader.readList($responseFields[3], new ResponseReader.ListReader<Staff>() {
          @Override
          public Staff read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Staff>() {
              @Override
              public Staff read(ResponseReader reader) {
                return staffFieldMapper.map(reader);
              }
            });
          }
        });
        return new StaffCategory(__typename, _id, title, staffs);
      }
    }
  }

  /**
   * A staff member with an optional name and descriptions and the same heroImage and banner media
   * fields as Show.
   */
  public static class Staff {
    /**
     * Only __typename and _id are required; unlike on Show, descriptionShort is optional here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionShort", "descriptionShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("descriptionFull", "descriptionFull", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banner", "banner", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String name;
    final String descriptionShort;
    final String descriptionFull;
    final Media heroImage;
    final List<Media> banner;

    /**
     * Checks the two required fields only.
     */
    public Staff(String __typename, String _id, String name, String descriptionShort, String descriptionFull, Media heroImage, List<Media> banner) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.descriptionShort = descriptionShort;
      this.descriptionFull = descriptionFull;
      this.heroImage = heroImage;
      this.banner = banner;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], descriptionShort);
          writer.writeString($responseFields[4], descriptionFull);
          // heroImage is a single Media written through its marshaller, and banner below is a list
          // of Media.
          writer.writeObject($responseFields[5], heroImage != null ? heroImage.marshaller() : null);
          writer.writeList($responseFields[6], banner, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Media $item : (List<Media>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Staff> {
      /**
       * Shared between heroImage and every banner item, as in Show.Mapper.
       */
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Staff map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String descriptionShort = reader.readString($responseFields[3]);
        final String descriptionFull = reader.readString($responseFields[4]);
        final Media heroImage = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // Each banner element is read as an object with the shared Media.Mapper.
        final List<Media> banner = reader.readList($responseFields[6], new ResponseReader.ListReader<Media>() {
          @Override
          public Media read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
              @Override
              public Media read(ResponseReader reader) {
                return mediaFieldMapper.map(reader);
              }
            });
          }
        });
        // A null name or description is passed on as null.
        return new Staff(__typename, _id, name, descriptionShort, descriptionFull, heroImage, banner);
      }
    }
  }

  /**
   * A category of videos with a slug, a hero image and a list of Video entries.
   */
  public static class VideoCategory {
    /**
     * Only __typename and _id are required; index 5 is the videos list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final String slug;
    final Media heroImage;
    final List<Video> videos;

    /**
     * Checks __typename and _id; the rest may be null.
     */
    public VideoCategory(String __typename, String _id, String title, String slug, Media heroImage, List<Video> videos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.slug = slug;
      this.heroImage = heroImage;
      this.videos = videos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeObject($responseFields[4], heroImage != null ? heroImage.marshaller() : null);
          // Writes every Video through its own marshaller, which in turn writes that video's
          // thumbnail.
          writer.writeList($responseFields[5], videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video $item : (List<Video>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Reads a category and its videos; holds one Media.Mapper for the category's own heroImage and
     * one Video.Mapper for the list.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoCategory> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();
      final Video.Mapper videoFieldMapper = new Video.Mapper();

      @Override
      public VideoCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final Media heroImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped to a Video; that Video.Mapper uses its
        // own Media.Mapper for the thumbnail.
        final List<Video> videos = reader.readList($responseFields[5], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        return new VideoCategory(__typename, _id, title, slug, heroImage, videos);
      }
    }
  }

  /**
   * A single video with its link and thumbnail; duration and postedOn are kept as strings as they
   * arrive.
   */
  public static class Video {
    /**
     * Seven fields; index 6, thumbnail, is the only nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final String duration;
    final String postedOn;
    final String uri;
    final Media thumbnail;

    /**
     * Checks __typename and _id only.
     */
    public Video(String __typename, String _id, String title, String duration, String postedOn, String uri, Media thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.duration = duration;
      this.postedOn = postedOn;
      this.uri = uri;
      this.thumbnail = thumbnail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], duration);
          writer.writeString($responseFields[4], postedOn);
          writer.writeString($responseFields[5], uri);
          // A null thumbnail still reaches the writer, with a null marshaller.
          writer.writeObject($responseFields[6], thumbnail != null ? thumbnail.marshaller() : null);
        }
      };
    }

    /**
     * Holds one Media.Mapper, used only for the thumbnail field.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String duration = reader.readString($responseFields[3]);
        final String postedOn = reader.readString($responseFields[4]);
        final String uri = reader.readString($responseFields[5]);
        // The thumbnail is the only nested object, so it is the only field that reaches
        // Media.Mapper.
        final Media thumbnail = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // Returns the Video after reading all seven fields in order.
        return new Video(__typename, _id, title, duration, postedOn, uri, thumbnail);
      }
    }
  }

  /**
   * A gallery entry with a cover heroImage and a list of Media items.
   */
  public static class Gallery {
    /**
     * Only __typename and _id are required; postedOn is a plain string.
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
    final Media heroImage;
    final List<Media> media;

    /**
     * Checks __typename and _id; the media list may be null.
     */
    public Gallery(String __typename, String _id, String title, String postedOn, Media heroImage, List<Media> media) {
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
          writer.writeObject($responseFields[4], heroImage != null ? heroImage.marshaller() : null);
          // Each media item is written through Media's marshaller.
          writer.writeList($responseFields[5], media, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Media $item : (List<Media>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one Media.Mapper, shared by heroImage and every media item.
     */
    public static final class Mapper implements ResponseFieldMapper<Gallery> {
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Gallery map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String postedOn = reader.readString($responseFields[3]);
        final Media heroImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        // Reads the media list element by element with the same Media.Mapper used for heroImage.
        final List<Media> media = reader.readList($responseFields[5], new ResponseReader.ListReader<Media>() {
          @Override
          public Media read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
              @Override
              public Media read(ResponseReader reader) {
                return mediaFieldMapper.map(reader);
              }
            });
          }
        });
        // Built only after both media fields have been read.
        return new Gallery(__typename, _id, title, postedOn, heroImage, media);
      }
    }
  }

  /**
   * A media item with a type, a URI and three optional size variants; it is the common shape
   * behind heroImage, banner, profilePhoto, coverPhoto, thumbnail and gallery media throughout the
   * query.
   */
  public static class Media {
    /**
     * Only __typename is required; small, medium and original all share the Image selection.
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
    /**
     * The three size fields are independent: any of them may be null while the others are set.
     */
    final Image small;
    final Image medium;
    final Image original;

    /**
     * Only __typename is checked.
     */
    public Media(String __typename, String type, String uri, Image small, Image medium, Image original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          // Each size is written through Image's marshaller, or as null when that size is absent.
          writer.writeObject($responseFields[3], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[4], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[5], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Holds one Image.Mapper, used for all three sizes.
     */
    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Each size is read from a reader scoped to that size's object, so the same mapper gives
        // three separate Image values.
        final Image small = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final Image medium = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final Image original = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // type and uri may be null here even when some sizes are present.
        return new Media(__typename, type, uri, small, medium, original);
      }
    }
  }

  /**
   * One rendered size of a media item: height, width and URI, all optional.
   */
  public static class Image {
    /**
     * height and width are declared as Int fields, the rest as strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    /**
     * Boxed Integer so that a missing dimension stays null instead of 0.
     */
    final Integer height;
    final Integer width;
    final String uri;

    /**
     * Checks only __typename.
     */
    public Image(String __typename, Integer height, Integer width, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed value, so a null height or width is handed to the writer as
          // null.
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    /**
     * Leaf mapper with no nested mappers; each Media.Mapper owns one.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer, kept boxed here.
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        // Only a null __typename can make this constructor throw.
        return new Image(__typename, height, width, uri);
      }
    }
  }
}
