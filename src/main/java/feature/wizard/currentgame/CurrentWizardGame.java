package feature.wizard.currentgame;

import helpers.ListHelper;

import j6.B_2;
import j6.G_2;
import j6.a0_2;
import j6.l0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.json.tree.z_2;

import lazyserializers.RoundBombsSerializerFactory;

import r5.r_2;
import r5.s_2;
import r5.w_2;

import serializers.BombsSerializerFactory;
import serializers.FormulaSerializerFactory;
import serializers.PlayerGamesSerializerFactory;
import serializers.PlayersSerializerFactory;

import timestamps.TimestampSerializer;

public final class CurrentWizardGame {

    public static final Companion Companion = new Companion();
    // Serializers of the fields at the same index, created lazily; null where the serializer is fixed.
    public static final q5.g<f6.b_2<Object>>[] lazySerializers;

    public final boolean playRoundsBackDown;
    public final Formula formula;
    public final Y5.h_2 started;
    public final Y5.h_2 ended;
    public final List<CurrentWizardPlayer> players;
    public final String id;
    public final int currentRound;
    public final int maxRounds;
    public final List<List<CurrentWizardGamePlayerModel>> playerGames;
    public final Set<Integer> bombs;
    public final Map<Integer, Integer> roundBombs;

    static {
        q5.h_2 mode = q5.h_2.PUBLICATION;
        lazySerializers = new q5.g[]{null, B5.b_2.h(mode, new FormulaSerializerFactory(3)), null, null, B5.b_2.h(mode, new PlayersSerializerFactory(1)), null, null, null,
                B5.b_2.h(mode, new PlayerGamesSerializerFactory(1)), B5.b_2.h(mode, new BombsSerializerFactory(2)), B5.b_2.h(mode, new RoundBombsSerializerFactory(3))};
    }

    // Used by the serializer: each bit of seen tells whether the field with that index was read, missing optional fields get their defaults.
    public CurrentWizardGame(int seen, boolean playRoundsBackDown, Formula formula, Y5.h_2 started, Y5.h_2 ended, List players, String id, int currentRound, int maxRounds, List playerGames, Set bombs, Map roundBombs) {
        // 149 is bits 0, 2, 4 and 7 (1 + 4 + 16 + 128): play_rounds_back_down, started, players
        // and max_rounds, the only fields not marked optional in the descriptor. If any of them
        // was not read, the constructor never returns normally.
        if (149 != (seen & 149)) {
            F4.l_2.i(seen, 149, Serializer.INSTANCE.a());
            throw null;
        }
        this.playRoundsBackDown = playRoundsBackDown;
        // Each default filled in here must match the value the encoder compares against before it
        // skips a field. Otherwise a written and read game comes back different.
        if ((seen & 2) == 0) {
            this.formula = Formula.DEFAULT;
        } else {
            this.formula = formula;
        }
        this.started = started;
        if ((seen & 8) == 0) {
            this.ended = null;
        } else {
            this.ended = ended;
        }
        this.players = players;
        if ((seen & 32) == 0) {
            UUID uuid = UUID.randomUUID();
            E5.j_2.d(uuid, "randomUUID(...)");
            this.id = uuid.toString();
        } else {
            this.id = id;
        }
        if ((seen & 64) == 0) {
            this.currentRound = 1;
        } else {
            this.currentRound = currentRound;
        }
        this.maxRounds = maxRounds;
        // This default can rely on maxRounds and players because both are required bits of 149, so
        // they are always read before the game is built.
        if ((seen & 256) == 0) {
            this.playerGames = ListHelper.defaultPlayerGames(maxRounds, players);
        } else {
            this.playerGames = playerGames;
        }
        if ((seen & 512) == 0) {
            this.bombs = s_2.y;
        } else {
            this.bombs = bombs;
        }
        if ((seen & 1024) == 0) {
            this.roundBombs = r_2.y;
            return;
        }
        this.roundBombs = roundBombs;
    }

    /**
     * Only formula, started and id are checked for null here. The lists, set and map are stored as
     * given.
     */
    public CurrentWizardGame(boolean playRoundsBackDown, Formula formula, Y5.h_2 started, Y5.h_2 ended, List<CurrentWizardPlayer> players, String id, int currentRound, int maxRounds, List<? extends List<CurrentWizardGamePlayerModel>> playerGames, Set<Integer> bombs, Map<Integer, Integer> roundBombs) {
        E5.j_2.e(formula, "formula");
        E5.j_2.e(started, "started");
        E5.j_2.e(id, "id");
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
        this.started = started;
        this.ended = ended;
        this.players = players;
        this.id = id;
        this.currentRound = currentRound;
        this.maxRounds = maxRounds;
        this.playerGames = (List<List<CurrentWizardGamePlayerModel>>) (List) playerGames;
        this.bombs = bombs;
        this.roundBombs = roundBombs;
    }

    public CurrentWizardGame(boolean playRoundsBackDown, Formula formula, Y5.h_2 setting, ArrayList newPlayers, int newMaxRounds, ArrayList newPlayerGames) {
        // A new game has no end, a fresh random id, starts at round 1 and has no bombs.
        this(playRoundsBackDown, formula, setting, null, newPlayers, UUID.randomUUID().toString(), 1, newMaxRounds, newPlayerGames, s_2.y, r_2.y);
    }

    /**
     * Only currentRound and playerGames always come from the arguments, and every other field is
     * taken from the given game. Bit 512 of mask keeps the old bombs and a clear bit empties them.
     * Bit 1024 keeps the old roundBombs and a clear bit takes map instead.
     */
    public static CurrentWizardGame copy(CurrentWizardGame currentWizardGame, int currentRound, ArrayList playerGames, Map map, int mask) {
        Set set;
        Map roundBombs;
        Formula formula = currentWizardGame.formula;
        Y5.h_2 started = currentWizardGame.started;
        Y5.h_2 ended = currentWizardGame.ended;
        List<CurrentWizardPlayer> players = currentWizardGame.players;
        String id = currentWizardGame.id;
        int maxRounds = currentWizardGame.maxRounds;
        Set<Integer> bombs = currentWizardGame.bombs;
        if ((mask & 512) != 0) {
            set = bombs;
        } else {
            set = s_2.y;
        }
        if ((mask & 1024) != 0) {
            roundBombs = currentWizardGame.roundBombs;
        } else {
            roundBombs = map;
        }
        E5.j_2.e(formula, "formula");
        E5.j_2.e(started, "started");
        E5.j_2.e(players, "players");
        E5.j_2.e(id, "id");
        E5.j_2.e(set, "bombs");
        E5.j_2.e(roundBombs, "roundBombs");
        return new CurrentWizardGame(currentWizardGame.playRoundsBackDown, formula, started, ended, players, id, currentRound, maxRounds, playerGames, set, roundBombs);
    }

    public final CurrentWizardPlayerBiddingRound buildRound(int round, ScoringMode scoringMode) {
        int roundIndex = round - 1;
        // The starting player moves one seat per round. With 4 players, round 6 gives index 5 and
        // offset 1, so the second player bids first. Math.max keeps an empty player list from
        // dividing by zero.
        int offset = roundIndex % Math.max(1, this.players.size());
        Integer num = (Integer) this.roundBombs.get(Integer.valueOf(round));
        // An entry in roundBombs wins over the bombs set, and the set only ever adds one bomb.
        // With neither, the count is 0.
        int bombCount = num != null ? num.intValue() : this.bombs.contains(Integer.valueOf(round)) ? 1 : 0;
        String label = roundLabel(round);
        int displayedRound = 0;
        if (this.playRoundsBackDown) {
            int turningRound = ListHelper.roundCount(this.players, false);
            // Past the turning round the number counts back down. With a turning round of 15,
            // round 17 gives |2 - 15| = 13.
            if (round > turningRound) {
                displayedRound = Math.abs((round - turningRound) - turningRound);
            } else {
                displayedRound = round;
            }
        } else if (this.playRoundsBackDown) {
            throw new q5.i_2();
        } else {
            displayedRound = round;
        }
        // Rotates the players so that the one at offset comes first.
        List rest = r5.o_2.t(this.players, offset);
        // Java's % keeps the sign, so a round below 1 with more than one player gives a negative
        // offset. With 4 players, round 0 gives -1 % 4 = -1 and ends here.
        if (offset < 0) {
            throw new IllegalArgumentException("Requested element count " + offset + " is less than zero.");
        }
        List first;
        if (offset == 0) {
            first = r5.q_2.y;
        } else if (offset >= this.players.size()) {
            first = r5.o_2.M(this.players);
        } else if (offset != 1) {
            // Collects the first offset players in order. With rest, these make the rotated list.
            ArrayList taken = new ArrayList(offset);
            Iterator playerIterator = this.players.iterator();
            int count = 0;
            while (playerIterator.hasNext()) {
                taken.add(playerIterator.next());
                if (++count == offset) {
                    break;
                }
            }
            first = r5.j_2.o(taken);
        } else {
            first = d3.b_2.h(r5.o_2.v(this.players));
        }
        ArrayList rotated = r5.o_2.E(rest, first);
        ArrayList biddings = new ArrayList(r5.k_2.q(rotated, 10));
        for (Object obj : rotated) {
            CurrentWizardPlayer currentWizardPlayer = (CurrentWizardPlayer) obj;
            // A round without a list of models leaves the model null, so the player is shown with
            // 0.
            List list = (List) r5.o_2.y(roundIndex, this.playerGames);
            CurrentWizardGamePlayerModel currentWizardGamePlayerModel = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (E5.j_2.a(((CurrentWizardGamePlayerModel) next).playerId, currentWizardPlayer.id)) {
                            currentWizardGamePlayerModel = (CurrentWizardGamePlayerModel) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Ordinal 0 shows the bid. Ordinal 1 shows the tricks and falls back to the bid while
            // no tricks are entered. Any other mode throws.
            int ordinal = scoringMode.ordinal();
            Integer value = null;
            if (ordinal == 0) {
                if (currentWizardGamePlayerModel != null) {
                    value = currentWizardGamePlayerModel.bids;
                }
            } else if (ordinal == 1) {
                Integer tricks = currentWizardGamePlayerModel != null ? currentWizardGamePlayerModel.tricks : null;
                if (tricks != null) {
                    value = tricks;
                } else if (currentWizardGamePlayerModel != null) {
                    value = currentWizardGamePlayerModel.bids;
                }
            } else {
                throw new q5.i_2();
            }
            int shownValue = value != null ? value.intValue() : 0;
            E5.j_2.e(currentWizardPlayer, "<this>");
            biddings.add(new CurrentWizardPlayerBidding(currentWizardPlayer.id, currentWizardPlayer.name, currentWizardPlayer.color, Integer.valueOf(shownValue), round));
        }
        return new CurrentWizardPlayerBiddingRound(round, displayedRound, label, scoringMode, bombCount, biddings);
    }

    // Rebuilds the player models of every round, applies the given bids and tricks to the models of the given round and sums up each player's points.
    public final ArrayList computePlayerGames(int round, LinkedHashMap bidsByPlayer, LinkedHashMap tricksByPlayer) {
        List list;
        // Running totals per player id. Rounds are handled in order, so each stored total includes
        // all earlier rounds.
        LinkedHashMap totals = new LinkedHashMap();
        H5.c_2 rounds = H5.f_2.n(0, this.maxRounds);
        ArrayList result = new ArrayList(r5.k_2.q(rounds, 10));
        Iterator it = rounds.iterator();
        while (((H5.d_2) it).A) {
            int roundIndex = ((w_2) it).a();
            list = (List) r5.o_2.y(roundIndex, this.playerGames);
            // A round with no models yet gets one fresh model per player, with a new random id and
            // the 1-based round number.
            if (list == null) {
                ArrayList newModels = new ArrayList(r5.k_2.q(this.players, 10));
                list = newModels;
                Iterator playerIterator = this.players.iterator();
                while (playerIterator.hasNext()) {
                    CurrentWizardPlayer currentWizardPlayer = (CurrentWizardPlayer) playerIterator.next();
                    String uuid = UUID.randomUUID().toString();
                    E5.j_2.d(uuid, "toString(...)");
                    newModels.add(new CurrentWizardGamePlayerModel(roundIndex + 1, currentWizardPlayer.id, uuid));
                }
            }
            ArrayList roundModels = new ArrayList(r5.k_2.q(list, 10));
            Iterator modelIterator = list.iterator();
            while (modelIterator.hasNext()) {
                CurrentWizardGamePlayerModel currentWizardGamePlayerModel = (CurrentWizardGamePlayerModel) modelIterator.next();
                // Only models of the given round take new values. A null map or a player missing
                // from it keeps the old bid or tricks, so a value can't be cleared through this
                // method.
                if (currentWizardGamePlayerModel.round == round) {
                    String playerId = currentWizardGamePlayerModel.playerId;
                    Integer newBids;
                    if (bidsByPlayer == null || (newBids = (Integer) bidsByPlayer.get(playerId)) == null) {
                        newBids = currentWizardGamePlayerModel.bids;
                    }
                    Integer newTricks;
                    if (tricksByPlayer == null || (newTricks = (Integer) tricksByPlayer.get(playerId)) == null) {
                        newTricks = currentWizardGamePlayerModel.tricks;
                    }
                    currentWizardGamePlayerModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, newBids, newTricks, null, 51);
                }
                // Points of the round by the chosen formula, null while bids or tricks are missing.
                int ordinal = this.formula.ordinal();
                Integer bids = currentWizardGamePlayerModel.bids;
                Integer tricks = currentWizardGamePlayerModel.tricks;
                // Ordinal 0 gives 10 per bid plus 20 when exact, and -10 per trick off otherwise.
                // Bid 3 and took 3 gives 50, while bid 2 and took 4 gives -20. Ordinal 1 gives 10
                // per trick up to the bid, minus 10 per trick off, plus 20 when exact. Bid 3 and
                // took 3 gives 50, while bid 2 and took 4 gives 20 - 20 = 0.
                int bonus = 20;
                Integer points;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new q5.i_2();
                    }
                    if (bids != null && tricks != null) {
                        if (!bids.equals(tricks)) {
                            bonus = 0;
                        }
                        points = Math.min(tricks.intValue(), bids.intValue()) * 10 - Math.abs(tricks.intValue() - bids.intValue()) * 10 + bonus;
                    } else {
                        points = null;
                    }
                } else if (bids != null && tricks != null) {
                    if (bids.equals(tricks)) {
                        points = bids.intValue() * 10 + 20;
                    } else {
                        points = -(Math.abs(bids.intValue() - tricks.intValue()) * 10);
                    }
                } else {
                    points = null;
                }
                CurrentWizardGamePlayerModel scoredModel;
                // A round without points gets a null total but leaves the running total as it is.
                // A later scored round adds to the last known sum.
                if (points != null) {
                    int roundPoints = points.intValue();
                    String playerId = currentWizardGamePlayerModel.playerId;
                    Integer previousTotal = (Integer) totals.get(playerId);
                    // The model stores the sum so far, not the points of this round. Rounds of 50
                    // and then -20 store 50 and then 30.
                    int total = roundPoints + (previousTotal != null ? previousTotal.intValue() : 0);
                    totals.put(playerId, Integer.valueOf(total));
                    scoredModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, null, null, Integer.valueOf(total), 47);
                } else {
                    scoredModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, null, null, null, 47);
                }
                roundModels.add(scoredModel);
            }
            result.add(roundModels);
        }
        return result;
    }

    // When rounds are played back down, an arrow shows whether the round counts up, down or is the turning round.
    public final String roundLabel(int round) {
        boolean backDown = this.playRoundsBackDown;
        if (backDown) {
            int turningRound = ListHelper.roundCount(this.players, false);
            // Rounds before the turning round count up, the turning round itself is marked as both
            // ways, and later rounds show the same number that buildRound uses as displayedRound.
            if (round < turningRound) {
                return round + " \u2b06\ufe0f";
            }
            if (round > turningRound) {
                return Math.abs((round - turningRound) - turningRound) + " \u2b07\ufe0f";
            }
            return round + " \u2195\ufe0f";
        }
        if (backDown) {
            throw new q5.i_2();
        }
        return String.valueOf(round);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentWizardGame)) {
            return false;
        }
        CurrentWizardGame currentWizardGame = (CurrentWizardGame) obj;
        if (this.playRoundsBackDown != currentWizardGame.playRoundsBackDown || this.formula != currentWizardGame.formula || !E5.j_2.a(this.started, currentWizardGame.started) || !E5.j_2.a(this.ended, currentWizardGame.ended) || !E5.j_2.a(this.players, currentWizardGame.players) || !E5.j_2.a(this.id, currentWizardGame.id) || this.currentRound != currentWizardGame.currentRound || this.maxRounds != currentWizardGame.maxRounds || !E5.j_2.a(this.playerGames, currentWizardGame.playerGames) || !E5.j_2.a(this.bombs, currentWizardGame.bombs) || !E5.j_2.a(this.roundBombs, currentWizardGame.roundBombs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int endedHash;
        // 1231 and 1237 are the hash values Boolean uses for true and false.
        int hashCode = (this.formula.hashCode() + ((this.playRoundsBackDown ? 1231 : 1237) * 31)) * 31;
        int hashCode2 = (this.started.y.hashCode() + hashCode) * 31;
        Y5.h_2 ended = this.ended;
        if (ended == null) {
            endedHash = 0;
        } else {
            endedHash = ended.y.hashCode();
        }
        int hashCode3 = (this.players.hashCode() + ((hashCode2 + endedHash) * 31)) * 31;
        int hashCode4 = (((this.id.hashCode() + hashCode3) * 31 + this.currentRound) * 31 + this.maxRounds) * 31;
        return this.roundBombs.hashCode() + ((this.bombs.hashCode() + ((this.playerGames.hashCode() + hashCode4) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CurrentWizardGame(playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ", started=" + this.started + ", ended=" + this.ended + ", players=" + this.players + ", id=" + this.id + ", currentRound=" + this.currentRound + ", maxRounds=" + this.maxRounds + ", playerGames=" + this.playerGames + ", bombs=" + this.bombs + ", roundBombs=" + this.roundBombs + ")";
    }

    public static final class Serializer implements B_2 {

        public static final Serializer INSTANCE;
        private static final h6.e_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The 11 names are added in index order. Each index must match the same slot in
            // lazySerializers, the array from b(), the bit 1 << index in seen and the case in the
            // decoder. A true flag marks a field that may be missing and is filled with its
            // default.
            a0_2 descriptorBuilder = new a0_2("com.example.feature.wizard.currentgame.CurrentWizardGame", serializer, 11);
            descriptorBuilder.m("play_rounds_back_down", false);
            descriptorBuilder.m("formula", true);
            descriptorBuilder.m("started", false);
            descriptorBuilder.m("ended", true);
            descriptorBuilder.m("players", false);
            descriptorBuilder.m("id", true);
            descriptorBuilder.m("current_round", true);
            descriptorBuilder.m("max_rounds", false);
            descriptorBuilder.m("models", true);
            descriptorBuilder.m("bombs", true);
            descriptorBuilder.m("round_bombs", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final f6.b_2<?>[] b() {
            q5.g<f6.b_2<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            // Serializers of all 11 fields in index order. Fixed ones are given directly, and the
            // others come from the lazy slots 1, 4, 8, 9 and 10.
            return new f6.b_2[]{j6.g.a, serializers[1].getValue(), TimestampSerializer.INSTANCE, g6.a_2.b(e6.e_2.a), serializers[4].getValue(), l0_2.a, G_2.a, G_2.a, serializers[8].getValue(), serializers[9].getValue(), serializers[10].getValue()};
        }

        @Override
        public final Object c(i6.c_2 decoder) {
            h6.e_2 desc = descriptor;
            i6.a_2 input = decoder.c(desc);
            q5.g<f6.b_2<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            Y5.h_2 started = null;
            int seen = 0;
            int maxRounds = 0;
            Formula formula = null;
            Y5.h_2 ended = null;
            List players = null;
            String id = null;
            List playerGames = null;
            Set bombs = null;
            Map roundBombs = null;
            int reading = 1;
            boolean playRoundsBackDown = false;
            int currentRound = 0;
            // Reads fields in whatever order the input gives them. Index -1 ends the object, and
            // an index outside 0 to 10 throws f6.h_2.
            while (reading != 0) {
                int index = input.B(desc);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // The bit is set whenever the field appears, even when its value equals
                        // the default.
                        seen |= 1;
                        playRoundsBackDown = input.r(desc, 0);
                        continue;
                    case 1:
                        formula = (Formula) input.A(desc, 1, serializers[1].getValue(), formula);
                        seen |= 2;
                        continue;
                    case 2:
                        started = input.A(desc, 2, TimestampSerializer.INSTANCE, started);
                        seen |= 4;
                        continue;
                    case 3:
                        ended = (Y5.h_2) input.w(desc, 3, e6.e_2.a, ended);
                        seen |= 8;
                        continue;
                    case 4:
                        players = (List) input.A(desc, 4, serializers[4].getValue(), players);
                        seen |= 16;
                        continue;
                    case 5:
                        id = input.U(desc, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        currentRound = input.d(desc, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        maxRounds = input.d(desc, 7);
                        seen |= 128;
                        continue;
                    case 8:
                        playerGames = (List) input.A(desc, 8, serializers[8].getValue(), playerGames);
                        seen |= 256;
                        continue;
                    case 9:
                        bombs = (Set) input.A(desc, 9, serializers[9].getValue(), bombs);
                        seen |= 512;
                        continue;
                    case 10:
                        roundBombs = (Map) input.A(desc, 10, serializers[10].getValue(), roundBombs);
                        seen |= 1024;
                        continue;
                    default:
                        throw new f6.h_2(index);
                }
            }
            input.a(desc);
            return new CurrentWizardGame(seen, playRoundsBackDown, formula, started, ended, players, id, currentRound, maxRounds, playerGames, bombs, roundBombs);
        }

        @Override
        public final h6.e_2 a() {
            return descriptor;
        }

        @Override
        public final void d(z_2 encoder, Object obj) {
            CurrentWizardGame currentWizardGame = (CurrentWizardGame) obj;
            E5.j_2.e(currentWizardGame, "value");
            h6.e_2 desc = descriptor;
            i6.b_2 output = encoder.c(desc);
            output.j(desc, 0, currentWizardGame.playRoundsBackDown);
            q5.g<f6.b_2<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            // Optional fields are written only when q(desc) is true or the value differs from the
            // default the reading constructor fills in. Changing a default on one side only
            // changes what an omitted field reads back as.
            if (output.q(desc) || currentWizardGame.formula != Formula.DEFAULT) {
                output.B(desc, 1, serializers[1].getValue(), currentWizardGame.formula);
            }
            output.B(desc, 2, TimestampSerializer.INSTANCE, currentWizardGame.started);
            if (output.q(desc) || currentWizardGame.ended != null) {
                output.m(desc, 3, e6.e_2.a, currentWizardGame.ended);
            }
            output.B(desc, 4, serializers[4].getValue(), currentWizardGame.players);
            if (output.q(desc) || !E5.j_2.a(currentWizardGame.id, UUID.randomUUID().toString())) {
                output.e(desc, 5, currentWizardGame.id);
            }
            if (output.q(desc) || currentWizardGame.currentRound != 1) {
                output.u(6, currentWizardGame.currentRound, desc);
            }
            int maxRounds = currentWizardGame.maxRounds;
            output.u(7, maxRounds, desc);
            // The default is rebuilt from maxRounds and players just as the reading constructor
            // does. Both must use the same call to ListHelper.defaultPlayerGames.
            if (output.q(desc) || !E5.j_2.a(currentWizardGame.playerGames, ListHelper.defaultPlayerGames(maxRounds, currentWizardGame.players))) {
                output.B(desc, 8, serializers[8].getValue(), currentWizardGame.playerGames);
            }
            if (output.q(desc) || !E5.j_2.a(currentWizardGame.bombs, s_2.y)) {
                output.B(desc, 9, serializers[9].getValue(), currentWizardGame.bombs);
            }
            if (output.q(desc) || !E5.j_2.a(currentWizardGame.roundBombs, r_2.y)) {
                output.B(desc, 10, serializers[10].getValue(), currentWizardGame.roundBombs);
            }
            output.a(desc);
        }
    }

    public static final class Companion {
        public final f6.b_2<CurrentWizardGame> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
